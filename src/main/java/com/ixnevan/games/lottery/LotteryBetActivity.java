/*
 * Lottery bet screen where the user picks numbers in a grid and stakes a price on them. onCreate
 * reads the limit, range and area, district and type ids from the intent extras. showBetDialog
 * checks the selection and the balance before opening a BetDialogBuilder. placeBet then posts the
 * picks and price to "/apis/xoso/playlode", and BetResponseListener handles the reply.
 */
package com.ixnevan.games.lottery;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.ixnevan.games.football.customviews.BetDialogBuilder;
import com.ixnevan.net.http.XosoRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LotteryBetActivity extends BaseActivity
{
    int areaId;
    private Button confirmButton;
    int districtId;
    LotteryGridAdapter adapter;
    private GridView gridView;
    /**
     * -1 means there is no fixed count and the price is charged per number; any other value is the
     * minimum selection size, and the price becomes a single total.
     */
    int limitNumber;
    int typeId;
    
    public LotteryBetActivity() {
        this.areaId = 1;
        this.districtId = 0;
        this.typeId = 0;
        this.limitNumber = -1;
    }
    
    /**
     * A price of zero only shows the raise-money message and sends nothing.
     */
    static void placeBet(final LotteryBetActivity activity, final long price) {
        int index = 0;
        if (price == 0L) {
            activity.notifyMessage(activity.getString(R.string.lottery_bet_have_not_raise_money));
        }
        else {
            // The selected keys are copied into an int array in enumeration order, and they go
            // into "play_card" in that same order.
            final int[] numbers = new int[activity.adapter.selectedItems.size()];
            final Enumeration<Integer> enumeration = activity.adapter.selectedItems.keys();
            int count = 0;
            while (enumeration.hasMoreElements()) {
                numbers[count] = enumeration.nextElement().intValue();
                count++;
            }
            // Without a number limit the price is charged once per selected number
            long total;
            if (activity.limitNumber == -1) {
                // E.g. 3 numbers at 10,000 each give a total of 30,000.
                total = numbers.length * price;
            }
            else {
                total = price;
            }
            // With no limit and an empty selection the total is zero, so the message is shown
            // instead of sending a request.
            if (total == 0L) {
                activity.notifyMessage(activity.getString(R.string.lottery_bet_have_not_raise_money));
            }
            else {
                activity.setLoadingVisible(true);
                final String username = activity.app.getCurrentUser().name;
                final String userId = activity.app.getMarkId();
                final int areaId = activity.areaId;
                final int districtId = activity.districtId;
                final int typeId = activity.typeId;
                final BetResponseListener betResponseListener = new BetResponseListener(activity);
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("username", username);
                    jsonObject.put("id_user", userId);
                    jsonObject.put("id_area", areaId);
                    jsonObject.put("id_district", districtId);
                    jsonObject.put("id_type", typeId);
                    // The request carries both the computed total and the raw price given by the
                    // caller.
                    jsonObject.put("total", total);
                    final JSONStringer stringer = new JSONStringer();
                    stringer.array();
                    for (; index < numbers.length; ++index) {
                        stringer.value(numbers[index]);
                    }
                    stringer.endArray();
                    jsonObject.put("play_card", stringer);
                    jsonObject.put("price", price);
                    XosoRequest.sendPath("/apis/xoso/playlode", jsonObject, null, betResponseListener);
                }
                catch (JSONException ex) {}
            }
        }
    }
    
    @Override
    public final void onArrayResponse(final JSONArray jsonArray) {
    }
    
    @Override
    public final void onResponse(final JsonObjectPacket jsonObjectPacket) {
    }
    
    @Override
    public final void applyBackground() {
        // If the root view is missing or memory runs out while the drawable loads, the error is
        // printed and the background stays unchanged.
        try {
            this.findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        }
        catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
    }
    
    protected final void showBetDialog() {
        // Stops with a retry message when nothing is selected, or when a limit is set and fewer
        // numbers are chosen; e.g. limit 3 with 2 picks is refused.
        if (this.adapter.selectedItems.isEmpty() || (this.limitNumber != -1 && this.adapter.selectedItems.size() < this.limitNumber)) {
            this.notifyMessage(this.getString(R.string.lottery_bet_retry));
            return;
        }
        final long balance = this.app.getCurrentUser().money;
        // A zero or negative balance opens the out-of-money dialog on the UI thread instead of the
        // bet dialog.
        if (balance <= 0L) {
            this.runOnUiThread(new BetOutOfMoneyDialog(this));
            return;
        }
        // Without a limit the price is charged per number, so the cap is the balance divided by
        // the selection size. For example, 100,000 over 3 numbers gives 33,333 by integer
        // division. With a limit, the whole balance is the cap.
        final long maxPrice = (this.limitNumber == -1) ? (balance / this.adapter.selectedItems.size()) : balance;
        final MyApplication myApplication = (MyApplication)this.getApplication();
        final BetDialogBuilder betDialogBuilder = new BetDialogBuilder(this, 0L, maxPrice, myApplication.getCurrentUser().money, new String[] { "" }, null);
        if (this.limitNumber == -1) {
            betDialogBuilder.setTitle(this.getString(R.string.lottery_bet_dialog_lo_title));
        }
        else {
            betDialogBuilder.setTitle(this.getString(R.string.lottery_bet_dialog_xien_title));
        }
        betDialogBuilder.setChip(this.getString(R.string.dialogbuychip_chip));
        this.getString(R.string.dialogbuychip_buybutton);
        betDialogBuilder.setListener(new BetItemSelectListener(this));
        betDialogBuilder.build().show();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.lottery_bet);
        this.confirmButton = (Button)this.findViewById(R.id.lottery_bet_confirm_btn);
        this.gridView = (GridView)this.findViewById(R.id.lottery_bet_grid);
        this.gridView.setSmoothScrollbarEnabled(true);
        this.adapter = new LotteryGridAdapter(this.getApplicationContext(), 2);
        this.gridView.setAdapter(this.adapter);
        final Bundle extras = this.getIntent().getExtras();
        // Without extras the grid gets limit -1 and no populate call, and the ids keep their
        // constructor defaults.
        if (extras == null) {
            this.adapter.setLimit(-1);
        }
        else {
            // Bundle.getInt returns 0 for a missing key, so an absent limit becomes 0 rather than
            // -1.
            this.limitNumber = extras.getInt("com.ixnevan.games.lottery.LotteryGridAdapter.LimitNumber");
            this.adapter.setLimit(this.limitNumber);
            final int range = extras.getInt("com.ixnevan.games.lottery.LotteryGridAdapter.Range");
            this.adapter.populate(range);
            // Ranges below 10 are laid out in five columns; larger ranges keep the layout's column
            // count.
            if (range < 10) {
                this.gridView.setNumColumns(5);
            }
            this.areaId = extras.getInt("com.ixnevan.games.lottery.LotteryBetActivity.ID_AREA");
            this.districtId = extras.getInt("com.ixnevan.games.lottery.LotteryBetActivity.ID_DISTRICT");
            this.typeId = extras.getInt("com.ixnevan.games.lottery.LotteryBetActivity.ID_TYPE");
        }
        this.findViewById(R.id.lottery_button_back).setOnClickListener(new BetBackClickListener(this));
        this.confirmButton.setOnClickListener(new BetLoadClickListener(this));
        this.applyBackground();
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the area id is written here, while onCreate reads its ids from the intent extras
        // rather than from this bundle.
        bundle.putInt("com.ixnevan.games.lottery.LotteryBetActivity.ID_AREA", this.areaId);
    }
}
