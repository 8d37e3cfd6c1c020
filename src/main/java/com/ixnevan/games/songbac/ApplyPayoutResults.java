/*
 * Settles a finished round. It first asks the chip controller to refund chips from the given
 * slots, passing FinishPayoutCallback to run when that completes. It then walks the payout JSON to
 * credit seats and the current user. The payout array holds one entry per slot: a slot name
 * followed by a list of [user name, amount] pairs. Only slots in the winning list are applied.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.ArrayList;

import org.json.JSONArray;

final class ApplyPayoutResults implements Runnable {
    final BaccaratActivity activity;
    final ArrayList slots;
    final JSONArray payouts;
    final ArrayList winningSlots;

    ApplyPayoutResults(BaccaratActivity baccaratActivity, ArrayList arrayList, JSONArray jSONArray, ArrayList arrayList2) {
        this.activity = baccaratActivity;
        this.slots = arrayList;
        this.payouts = jSONArray;
        this.winningSlots = arrayList2;
    }

    @Override
    public final void run() {
        OnResultListener finishPayoutCallback = new FinishPayoutCallback(this);
        ((GameChipControllerSongBac) this.activity.chipController).refundChipsFromSlots(this.activity.seats, this.activity.app.getCurrentUser().name, this.activity.userMoneyText, this.activity.showOutPlayerButton, this.slots, finishPayoutCallback, this.activity.isActive);
        int i = 0;
        // A JSON error stops the walk where it happens and is only logged, so credits already
        // applied stay in place.
        try {
            for (; i < this.payouts.length(); i++) {
                JSONArray jSONArray = this.payouts.getJSONArray(i);
                String str = jSONArray.getString(0);
                // Payout entries for slots outside the winning list are skipped as a whole.
                if (this.winningSlots.contains(str)) {
                    JSONArray slotPayouts = jSONArray.getJSONArray(1);
                    for (int j = 0; j < slotPayouts.length(); j++) {
                        JSONArray jSONArray2 = slotPayouts.getJSONArray(j);
                        String str2 = jSONArray2.getString(0);
                        SongBacSeat songBacSeat = (SongBacSeat) this.activity.seats.get(str2);
                        // A user with no seat entry gets no seat credit, but the current-user
                        // check below still runs for that name.
                        if (songBacSeat != null) {
                            songBacSeat.setCash(songBacSeat.getCash() + jSONArray2.getLong(1));
                        }
                        // The account credit is separate from the seat credit, so a seated current
                        // user gets both raised by the same amount; e.g. money 1000 plus a payout
                        // of 500 becomes 1500, and the label shows that formatted.
                        if (jSONArray2.getString(0).equals(this.activity.app.getCurrentUser().name)) {
                            this.activity.app.getCurrentUser().money += jSONArray2.getLong(1);
                            this.activity.userMoneyText.setText(MoneyFormatter.format(this.activity.app.getCurrentUser().money));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("BaccaratActivity", e.getMessage(), e);
        }
    }
}
