/*
 * Activates seats for a round from a packet of [userId, otherIds]. The first user's seat and each
 * listed seat present in the map are marked active. Then any running countdown is cancelled, the
 * first user becomes the selected seat, and onProgressTick runs.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;

final class RoundStartHandler implements Runnable {

   final XamActivity activity;
   final JsonArrayPacket data;

   RoundStartHandler(XamActivity activity, JsonArrayPacket data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public void run() {
      try {
         String userId = this.data.getString(0);
         SeatGeneral seat = this.activity.seats.get(userId);
         // The first user's seat is not checked; if it is missing, the outer catch prints the
         // error and none of the later steps run.
         seat.setActive(true);
         JSONArray others = this.data.getJsonArray(1);
         for (int i = 0; i < others.length(); ++i) {
            String otherId = others.getString(i);
            if (!this.activity.seats.containsKey(otherId)) continue;
            this.activity.seats.get(otherId).setActive(true);
         }
         if (this.activity.countDownTimer != null) {
            this.activity.countDownTimer.cancel();
         }
         this.activity.setSelectedSeatId(userId);
         // A failure here is logged under this class, separately from the outer catch, after the
         // seat selection has already been applied.
         try {
            this.activity.onProgressTick();
         }
         catch (RuntimeException e) {
             Logger.error(this.getClass().getName(), "Erorr:" + e.getMessage(), e);
         }
      }
      catch (Exception e) {
         e.printStackTrace();
      }

   }
}
