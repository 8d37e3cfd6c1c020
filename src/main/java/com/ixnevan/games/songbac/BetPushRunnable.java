/*
 * Applies a bet update pushed for one user. It rewrites each listed bet slot, returns that user's
 * chips to their seat view, and for the current player also disables reset and shows the refunded
 * balance.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;

final class BetPushRunnable implements Runnable {
    final XocDiaActivity activity;
    final String userName;
    final BetRecord[] records;
    final View seatView;
    final long balance;

    BetPushRunnable(XocDiaActivity activity, String userName, BetRecord[] records, View seatView, long balance) {
        this.activity = activity;
        this.userName = userName;
        this.records = records;
        this.seatView = seatView;
        this.balance = balance;
    }

    @Override
    public final void run() {
        boolean myBet = userName.equals(activity.app.getCurrentUser().name);
        // The current user's slot updates pass 0 as the last argument and everyone else's pass -1.
        // The same name check as myBet decides which.
        long virtualBetId = (userName.equals(activity.app.getCurrentUser().name) ? 0 : -1);
        for (int i = 0; i < records.length; i++) {
            ((GameActionControlsXocDia) activity.actionControls).updateBetSlot(records[i].label, (int) records[i].ratio, records[i].total,
                    virtualBetId);
        }
        ((GameChipControllerSongBac) activity.chipController).refundChipsToPlayer(userName, seatView, null, activity.isActive);
        // Only the local player's reset button and balance text change here; for other users the
        // refund only moves chips.
        if (myBet) {
            ((GameActionControlsXocDia) activity.actionControls).setResetEnabled(false);
            activity.showRefundedBalance(activity.userMoneyText, balance);
        }
    }
}
