/*
 * Starts a new round from a server seat list. It resets the table and re-enables seats. It then
 * seats each unseated user who has a seat number and updates each known seat's cash, and keeps the
 * current user's money in sync. Finally it refreshes the chip and card layouts and schedules
 * NewRoundAlert one second later.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameChipControllerPoker3Cards;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

final class NewRoundTask implements Runnable {

    final Poker3CardsActivity activity;
    final JSONArray seatData;

    NewRoundTask(Poker3CardsActivity activity, JSONArray seatData) {
        this.activity = activity;
        this.seatData = seatData;
    }

    @Override
    public final void run() {
        try {
            activity.resetTable();
            ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);

            // Each entry is read as: 0 user id, 2 balance, 3 seat number or JSON null, 4 display
            // name, 5 avatar id. Index 1 is not read here.
            for (int i = 0; i < seatData.length(); i++) {
                JSONArray entry = seatData.getJSONArray(i);
                String userId = entry.getString(0);
                long balance = entry.getLong(2);
                // A JSON null seat number becomes -1, so that user is not added as a new player.
                int seatNumber = entry.get(3) == JSONObject.NULL ? -1 : entry.getInt(3);
                String displayName = entry.getString(4);
                String avatarId = entry.getString(5);

                SongBacSeat seat = (SongBacSeat) activity.seats.get(userId);
                if (seat == null) {
                    if (seatNumber != -1) {
                        activity.addPlayer(userId, balance, seatNumber, displayName, avatarId, true);
                    }
                } else {
                    seat.setCash(balance);
                }

                // The current user's stored money and the money text are updated from the same
                // balance.
                if (userId.equals(activity.app.getCurrentUser().name)) {
                    activity.app.getCurrentUser().money = balance;
                    activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                }
            }
        } catch (Exception e) {
            // Any parse failure stops the loop at that entry, but the layout refresh below still
            // runs.
            Logger.error("Poker3CardsActivity", e.getMessage(), e);
        }

        ((GameChipControllerPoker3Cards) activity.chipController).findViews();
        ((GameCardControllerPoker3Cards) activity.cardController).refreshLayout();
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
        // Seats are enabled again after the try block, so they end enabled even if parsing failed.
        activity.handler.postDelayed(new NewRoundAlert(this), 1000L);
    }
}
