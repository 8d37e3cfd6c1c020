/*
 * Rebuilds the seats after a round. It clears them, then for each server entry either updates an
 * existing seat's cash or adds a new player, syncs the current user's balance and shows the coin
 * result history. The chip views are then found again and the seats re-enabled, even when parsing
 * failed.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;

final class ChipPayoutRunnable implements Runnable {
    final XocDiaActivity activity;
    final JSONArray seatArray;
    final int[] coinResults;

    ChipPayoutRunnable(XocDiaActivity activity, JSONArray seatArray, int[] coinResults) {
        this.activity = activity;
        this.seatArray = seatArray;
        this.coinResults = coinResults;
    }

    @Override
    public final void run() {
        try {
            activity.clearSeats();
            JSONArray current;
            long newBalance;
            int role;
            String dn, extra, di;

            // Each entry holds the name at 0, the balance at 2, the role at 3, and at 4 and 5 two
            // strings passed on to addPlayer.
            for (int i = 0; i < seatArray.length(); i++) {
                current = seatArray.getJSONArray(i);
                dn = current.getString(0);
                newBalance = current.getLong(2);
                role = current.getInt(3);
                extra = current.getString(4);
                di = current.getString(5);

                SongBacSeat seat = (SongBacSeat) activity.seats.get(current.getString(0));
                // Unknown names are seated only when the role is not -1. An unseated role -1 entry
                // still syncs the current user's balance below.
                if (seat == null) {
                    if (role != -1) {
                        activity.addPlayer(dn, newBalance, role, extra, di, true);
                    }
                } else {
                    seat.setCash(newBalance);
                }

                if (dn.equals(activity.app.getCurrentUser().name)) {
                    activity.app.getCurrentUser().money = newBalance;
                    activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                }
            }

            // Reached only if every entry parsed. A bad entry stops the loop there, while entries
            // already applied stay applied.
            activity.actionControls.showHistory(coinResults);
        } catch (Exception e) {
            Logger.error(XocDiaActivity.class.getSimpleName(), e.getMessage(), e);
        }
        ((GameChipControllerSongBac) activity.chipController).findViews();
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
    }
}
