/*
 * Loads the user's betting history into a list when the screen opens. onCreate attaches a
 * StatisticAdapter, shows a loading dialog and sends the history request keyed by the
 * application's mark id. FootballStatisticCallback dismisses that dialog and passes the reply to
 * showStatistics, which hands the update to the UI thread.
 */
package com.ixnevan.games.football;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.net.http.BetRequest;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

// Activity hiện lịch sử đặt cược bóng đá
public class FootballStatisticActivity extends Activity {
    private ListView statisticList;
    StatisticAdapter statisticAdapter;
    /**
     * The initial value is replaced by the application's mark id in onCreate before any request
     * uses it.
     */
    private String statisticKey = "12873444505763152580";
    ProgressDialog loadingDialog;

    protected final void showStatistics(JSONObject object) {
        // Callers may come from a network thread, so the adapter update is posted to the UI
        // thread.
        runOnUiThread(new StatisticResultsUpdater(this, object));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.football_statistic);
        statisticAdapter = new StatisticAdapter(this);
        statisticList = (ListView) findViewById(R.id.football_statistic_list);
        statisticList.setAdapter(statisticAdapter);
        findViewById(R.id.football_statistic_button_back).setOnClickListener(new StatisticBackClickListener(this));

        MyApplication application = (MyApplication) getApplication();
        // The history request is keyed by this id, so the list matches the current user.
        statisticKey = application.getMarkId();

        try {
            Dialog d;
            if (loadingDialog != null) {
                d = loadingDialog;
            } else {
                ProgressDialogBuilder loadingDialogBuilder = new ProgressDialogBuilder(this);
                loadingDialogBuilder.setMessage(getString(R.string.general_loading));
                loadingDialogBuilder.disableCancel();
                loadingDialog = loadingDialogBuilder.build();
                d = loadingDialog;
            }
            // The dialog is shown before the request is sent and is closed only by
            // FootballStatisticCallback, since cancel is disabled.
            d.show();
            BetRequest.sendBetHistory(new FootballStatisticCallback(this), this.statisticKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
