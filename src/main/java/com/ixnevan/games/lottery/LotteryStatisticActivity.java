/*
 * Transaction list screen backed by a StatisticAdapter. Two loaders each post num 0 and get 20, to
 * different endpoints. loadTransactions uses "/apis/xoso/gettransaction" with
 * StatisticResponseListener. loadMyTransactions uses "/apis/xoso/getmytransaction", adds the user
 * id and uses StatisticResponseErrorListener. Both show the loading indicator first, and
 * showTransactions hands a JSON reply to StatisticListRunnable on the UI thread.
 */
package com.ixnevan.games.lottery;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.games.football.StatisticAdapter;
import com.ixnevan.net.http.XosoRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryStatisticActivity extends BaseActivity
{
    StatisticAdapter adapter;
    TextView mineTab;
    TextView othersTab;
    private ListView listView;
    String userId;
    
    public LotteryStatisticActivity() {
        // This initial value is replaced in onCreate by the current user's name, so
        // loadMyTransactions sends that name as id_user.
        this.userId = "12345678901234567890";
    }
    
    /**
     * Static, and it reads userId from the activity, so it must run after onCreate has set the
     * name.
     */
    static void loadMyTransactions(final LotteryStatisticActivity activity) {
        try {
            activity.setLoadingVisible(true);
            final String userId = activity.userId;
            final StatisticResponseErrorListener myStatisticResponseListener = new StatisticResponseErrorListener(activity);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("id_user", userId);
            jsonObject.put("num", 0);
            jsonObject.put("get", 20);
            XosoRequest.sendPath("/apis/xoso/getmytransaction", jsonObject, null, myStatisticResponseListener);
        }
        catch (JSONException ex) {}
    }
    
    /**
     * Needs no user id; onCreate calls it as the first load.
     */
    final void loadTransactions() {
        try {
            this.setLoadingVisible(true);
            final StatisticResponseListener statisticResponseListener = new StatisticResponseListener(this);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("num", 0);
            jsonObject.put("get", 20);
            XosoRequest.sendPath("/apis/xoso/gettransaction", jsonObject, null, statisticResponseListener);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final void onArrayResponse(final JSONArray jsonArray) {
    }
    
    /**
     * The list update runs on the UI thread, whichever thread delivers the JSON.
     */
    protected final void showTransactions(final JSONObject jsonObject) {
        this.runOnUiThread(new StatisticListRunnable(this, jsonObject));
    }
    
    @Override
    public final void onResponse(final JsonObjectPacket jsonObjectPacket) {
    }
    
    @Override
    public final void applyBackground() {
        try {
            // Errors while setting the background are printed and leave it unset.
            this.findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.lottery_statistic);
        this.adapter = new StatisticAdapter(this);
        this.listView = (ListView)this.findViewById(R.id.lottery_statistic_list);
        this.listView.setAdapter(this.adapter);
        this.othersTab = (TextView)this.findViewById(R.id.lottery_statistic_others_btn);
        this.mineTab = (TextView)this.findViewById(R.id.lottery_statistic_mine_btn);
        this.findViewById(R.id.lottery_statistic_button_back).setOnClickListener(new StatisticBackClickListener(this));
        this.othersTab.setOnClickListener(new StatisticFirstTabClickListener(this));
        this.mineTab.setOnClickListener(new StatisticSecondTabClickListener(this));
        // Set before the first load, so any later call to loadMyTransactions sends the current
        // user's name.
        this.userId = ((MyApplication)this.getApplication()).getCurrentUser().name;
        this.loadTransactions();
    }
}
