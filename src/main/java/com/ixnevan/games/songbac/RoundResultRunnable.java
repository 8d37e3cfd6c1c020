/*
 * Settles one slot at round end. It sends the slot's chips back, zeroes its total, applies each
 * listed player's win and new balance, resets the timer to the given value and shows the optional
 * chat message. Any failure is logged and stops the remaining steps.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;

final class RoundResultRunnable implements Runnable {
    final XocDiaActivity activity;
    final String slotName;
    final JSONArray seatResults;
    final int timerValue;
    final String chatMessage;

    RoundResultRunnable(XocDiaActivity activity, String slotName, JSONArray seatResults, int timerValue, String chatMessage) {
        this.activity = activity;
        this.slotName = slotName;
        this.seatResults = seatResults;
        this.timerValue = timerValue;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void run() {
        try {
            ((GameChipControllerSongBac) activity.chipController).refundChipsFromSlot(activity.seats, activity.app.getCurrentUser().name,
                    activity.userMoneyText, activity.findViewById(R.id.buttonChat), slotName, activity.isActive);
            ((GameActionControlsXocDia) activity.actionControls).updateBetSlot(slotName, -1, 0, 0);

            JSONArray playerInfo;
            String dn;
            long winAmount, newBalance;
            // Each entry holds the name at 0, the win amount at 1 and the new balance at 2.
            for (int i = 0; i < seatResults.length(); i++) {
                playerInfo = seatResults.getJSONArray(i);
                dn = playerInfo.getString(0);
                winAmount = playerInfo.getLong(1);
                newBalance = playerInfo.getLong(2);
                final SongBacSeat seat = (SongBacSeat) activity.seats.get(dn);
                // The current user's stored money and text update even when they have no seat.
                if (dn.equals(activity.app.getCurrentUser().name)) {
                    activity.app.getCurrentUser().money = newBalance;
                    activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
                }
                // The money-change alert and cash update appear only for seated players.
                if (seat != null) {
                    activity.resultAlert.showMoneyChange(winAmount, seat);
                    seat.setCash(newBalance);
                }
            }

            // Runs only when every seat entry parsed, since a failure jumps straight to the catch.
            activity.stopTimer();
            activity.setTimerValue(timerValue);

            // A null or empty message shows no chat bubble.
            if (null != chatMessage && chatMessage.length() > 0) {
                activity.chatController.showChatMessage(activity.mainSeat, chatMessage, activity.getWindowManager().getDefaultDisplay());
            }
        } catch (Exception e) {
            Logger.error(XocDiaActivity.class.getSimpleName(), e.getMessage(), e);

        }
    }
}
