/*
 * Shows the outcome of a card play from a packet. Element 5, when present and the seat is known,
 * is a result code. It becomes a popup for the local player and a chat message over the seat, plus
 * a winner marker when its key equals the game_alert_nhat string. Element 6, when present, lists
 * other user ids whose seats get the message for code -1. JSON and runtime errors are logged under
 * the activity's tag.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class CardPlayHandler implements Runnable {

   final XamActivity activity;
   final JsonArrayPacket data;
   final XamSeat seat;

   CardPlayHandler(XamActivity activity, JsonArrayPacket data, XamSeat seat) {
      this.activity = activity;
      this.data = data;
      this.seat = seat;
   }

   @Override
   public void run() {
      try {
         if (!this.data.isNull(5) && this.seat != null) {
            if (this.seat instanceof PlayerSeat) {
               // Only the local player's seat gets the result popup; any seat in this branch gets
               // the chat message.
               this.activity.resultAlert.showResultAlert(this.data.getInt(5), this.seat, this.activity.getWindowManager());
            }
            String alert = this.activity.resultAlert.getResultKey(this.data.getInt(5));
            // The key is compared with the localized string, so the winner marker depends on
            // getResultKey returning exactly that text.
            if (alert != null && alert.equals(this.activity.getString(R.string.game_alert_nhat))) {
               this.seat.showWinner(this.activity.isActive);
            }
            this.activity.chatController.showChatMessage(this.seat, alert, this.activity.getWindowManager().getDefaultDisplay());
         }

         if (!this.data.isNull(6)) {
            JSONArray others = this.data.getJsonArray(6);
            for (int i = 0; i < others.length(); i++) {
               String otherId = others.getString(i);
               // Ids with no seat at this table are skipped.
               if (this.activity.seats.containsKey(otherId)) {
                  XamSeat target = (XamSeat) this.activity.seats.get(otherId);
                  // Every listed seat gets the key for code -1; the packet carries no per-seat
                  // code here.
                  String otherAlert = this.activity.resultAlert.getResultKey(-1);
                  if (otherAlert != null && otherAlert.equals(this.activity.getString(R.string.game_alert_nhat))) {
                     target.showWinner(this.activity.isActive);
                  }
                  this.activity.chatController.showChatMessage(target, otherAlert, this.activity.getWindowManager().getDefaultDisplay());
               }
            }
         }
      }
      catch (JSONException e) {
         Logger.error("XamActivity", "Error@TL0PlayerDanhBai:" + e.getMessage(), e);
      } catch (RuntimeException e) {
         Logger.error("XamActivity", "Error@TL0PlayerDanhBai:" + e.getMessage(), e);
      }

   }
}
