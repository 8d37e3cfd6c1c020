/*
 * Shows the result of a play for one Tienlen seat and for any extra seats listed in the packet.
 * Index 5 holds a result code for the stored seat and index 6 holds an array of seat ids; both are
 * optional and are skipped when null. Each seat shown gets its result key text as a chat message.
 * It is also marked as winner when that text equals the game_alert_nhat string. JSON and runtime
 * errors are logged, so a bad packet stops the updates part way through without throwing out of
 * run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class PlayedCardsUpdater implements Runnable {
    final TienlenActivity activity;
    final JsonArrayPacket data;
    final TienlenSeat seat;

    PlayedCardsUpdater(TienlenActivity activity, JsonArrayPacket data, TienlenSeat seat) {
        this.activity = activity;
        this.data = data;
        this.seat = seat;
    }

    @Override
    public final void run() {
        try {
            if (!this.data.isNull(5) && this.seat != null) {
                // Only a PlayerSeat gets showResultAlert; other seats get just the chat text and,
                // if it applies, the winner mark.
                if (this.seat instanceof PlayerSeat) {
                    this.activity.resultAlert.showResultAlert(this.data.getInt(5), this.seat, this.activity.getWindowManager());
                }
                String alertText = this.activity.resultAlert.getResultKey(this.data.getInt(5));
                if (alertText != null && alertText.equals(this.activity.getString(R.string.game_alert_nhat))) {
                    this.seat.showWinner(this.activity.isActive);
                }
                this.activity.chatController.showChatMessage(this.seat, alertText, this.activity.getWindowManager().getDefaultDisplay());
            }
            JSONArray jarr;
            int idx = 0;
            if (!this.data.isNull(6)) {
                jarr = this.data.getJsonArray(6);
                while (idx < jarr.length()) {
                    String seatid = jarr.getString(idx);
                    // Ids that are not in the seats map are skipped.
                    if (this.activity.seats.containsKey(seatid)) {
                        TienlenSeat staticSeat = (TienlenSeat) this.activity.seats.get(seatid);
                        // Seats listed at index 6 carry no code of their own, so each uses the
                        // result key for -1.
                        String alertText = this.activity.resultAlert.getResultKey(-1);
                        if (alertText != null && alertText.equals(this.activity.getString(R.string.game_alert_nhat))) {
                            staticSeat.showWinner(this.activity.isActive);
                        }
                        this.activity.chatController.showChatMessage(staticSeat, alertText, this.activity.getWindowManager().getDefaultDisplay());
                    }
                    idx++;
                }
            }
        } catch (JSONException ex) {
            Logger.error("TienLenActivity_DUYNT", "Error@TL0PlayerDanhBai:" + ex.getMessage(), ex);
        } catch (RuntimeException ex) {
            Logger.error("TienLenActivity_DUYNT", "Error@TL0PlayerDanhBai:" + ex.getMessage(), ex);
        }
    }
}
