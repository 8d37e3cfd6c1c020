/*
 * Applies a per-player results packet. It cancels the countdown, then, if the local user has a
 * seat, resets that seat's cards and sets controls to state 6. Each entry is read as [userId,
 * alertType, chips, cards]. The matching seat is stopped and shown its result popup, chat message
 * and chip change. Only seats other than the local one also get the listed cards, with the hidden
 * count set to zero.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class GameStateRefresher implements Runnable {

   final XamActivity activity;
   final JsonArrayPacket data;

   GameStateRefresher(XamActivity activity, JsonArrayPacket data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public void run() {
      if (this.activity.countDownTimer != null) {
         this.activity.countDownTimer.cancel();
      }
      if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
         ( (PlayerSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name)).resetCards();
      }
      if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
         this.activity.actionControls.setState(6);
      }

      // Errors are caught inside the loop, so one bad entry does not stop later ones; JSON errors
      // are silent, runtime errors are logged.
      for (int i = 0; i < this.data.jsonArray.length(); ++i) {
         try {
            JSONArray entry = this.data.getJsonArray(i);
            String userId = entry.getString(0);
            XamSeat seat = (XamSeat)this.activity.seats.get(userId);
            // Users with no seat are skipped.
            if (seat == null) continue;
            seat.onStop();
            int alertType = entry.getInt(1);
            long chips = entry.getLong(2);
            if (seat instanceof PlayerSeat) {
               this.activity.resultAlert.showResultAlert(alertType, seat, this.activity.getWindowManager());
            }
            String alert = this.activity.resultAlert.getResultKey(alertType);
            if (alert != null && alert.equals(this.activity.getString(R.string.game_alert_nhat))) {
               seat.showWinner(this.activity.isActive);
            }
            this.activity.chatController.showChatMessage(seat, alert, this.activity.getWindowManager().getDefaultDisplay());
            this.activity.resultAlert.showMoneyChange(chips, seat);
            // The local player's hand is left as is; the cards at index 3 are read only for other
            // seats.
            if (userId.equals(this.activity.app.getCurrentUser().name)) continue;
            JSONArray cardsJson = entry.getJSONArray(3);
            Tile[] cards = Tile.parseAll(cardsJson);
            seat.addCards(cards);
            // The hidden count drops to zero once the listed cards are placed on the seat.
            seat.setHiddenCount(0);
         }
         catch (JSONException e) {
         }
         catch (RuntimeException e) {
             Logger.error("XamActivity", "Error@TL5KetThuc:" + e.getMessage(), e);
         }
      }

   }
}
