/*
 * Shows the result of a Xam play for one seat and for any extra seats listed in the array. It
 * works as PlayedCardsUpdater does but one index lower: index 4 holds the seat's result code and
 * index 5 holds the array of extra seat ids, and null entries are skipped. Each seat shown gets
 * its result key text as a chat message, plus a winner mark when that text equals the
 * game_alert_nhat string. JSON and runtime errors are logged and end run at that point.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class XamPlayedCardsUpdater implements Runnable {
    final XamActivity activity;
    final JSONArray array;
    final PlayerSeat seat;

    XamPlayedCardsUpdater(XamActivity xamActivity, JSONArray array, PlayerSeat playerSeat) {
        this.activity = xamActivity;
        this.array = array;
        this.seat = playerSeat;
    }

    @Override
    public void run() {
        try {
            if (!this.array.isNull(4) && this.seat != null) {
                if (this.seat instanceof PlayerSeat) {
                    this.activity.resultAlert.showResultAlert(this.array.getInt(4), this.seat, this.activity.getWindowManager());
                }
                String alertText = this.activity.resultAlert.getResultKey(this.array.getInt(4));
                if (alertText != null && alertText.equals(this.activity.getString(R.string.game_alert_nhat))) {
                    this.seat.showWinner(this.activity.isActive);
                }
                this.activity.chatController.showChatMessage(this.seat, alertText, this.activity.getWindowManager().getDefaultDisplay());
            }
            if (!this.array.isNull(5)) {
                JSONArray jarr = this.array.getJSONArray(5);
                for (int i = 0; i < jarr.length(); i++) {
                    String seatid = jarr.getString(i);
                    if (this.activity.seats.containsKey(seatid)) {
                        // Listed seats carry no code of their own and use the result key for -1;
                        // ids missing from the seats map are skipped.
                        String alertText = this.activity.resultAlert.getResultKey(-1);
                        if (alertText != null && alertText.equals(this.activity.getString(R.string.game_alert_nhat))) {
                            this.activity.seats.get(seatid).showWinner(this.activity.isActive);
                        }
                        this.activity.chatController.showChatMessage(this.activity.seats.get(seatid), alertText, this.activity.getWindowManager().getDefaultDisplay());
                    }
                }
            }
        } catch (JSONException ex) {
            Logger.error("XamActivity", "Error@TL0UserDanhBai:" + ex.getMessage(), ex);
        } catch (RuntimeException ex) {
            Logger.error("XamActivity", "Error@TL0UserDanhBai:" + ex.getMessage(), ex);
        }
    }
}
