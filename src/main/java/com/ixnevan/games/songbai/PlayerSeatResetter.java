/*
 * When run, resets the cards of the local player's seat; the lookup is cast and used without a
 * check, so that seat must exist and be a PlayerSeat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;

final class PlayerSeatResetter implements Runnable {

   final XamActivity activity;

   PlayerSeatResetter(XamActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      ( (PlayerSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name)).resetCards();
   }
}
