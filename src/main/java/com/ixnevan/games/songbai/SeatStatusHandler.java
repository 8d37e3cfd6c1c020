/*
 * Applies a status code from element 0 of the array. The local seat is highlighted only when no
 * game is running and the status is 1. The action controls are then updated with the status and
 * whether the local player is the owner.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;

import org.json.JSONArray;

final class SeatStatusHandler implements Runnable {

   final XamActivity activity;
   final JSONArray data;

    SeatStatusHandler(XamActivity activity, JSONArray data) {
      this.activity = activity;
      this.data = data;
   }

    @Override
    public void run() {
      try {
         boolean highlight = true;
         int status = this.data.getInt(0);
         PlayerSeat seat = (PlayerSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name);
         if(seat != null) {
            if(!this.activity.gameRunning && status == 1) {
               highlight = true;
            } else {
               highlight = false;
            }

            seat.setHighlighted(highlight);
         }

         // The controls update needs selfPlayer; without it, only the highlight changes.
         if(this.activity.selfPlayer != null) {
            boolean message = this.activity.selfPlayer.isOwner;
            this.activity.updateActionControls(status, message);
         }
      } catch (Exception ignored) {
      }

   }
}
