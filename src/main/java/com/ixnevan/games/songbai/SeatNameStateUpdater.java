/*
 * Marks the named player's seat as highlighted and as dealer. If that player is the local user, it
 * sets state 2 when no game is running and shows the lock button. With one seat or none, the
 * centre cards are cleared.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.ui.R;

final class SeatNameStateUpdater implements Runnable {

   final XamActivity activity;
   final String playerName;

   SeatNameStateUpdater(XamActivity activity, String playerName) {
      this.activity = activity;
      this.playerName = playerName;
   }

   @Override
   public void run() {
      XamSeat seat = (XamSeat)this.activity.seats.get(this.playerName);
      if(seat != null) {
         seat.setHighlighted(true);
         seat.setDealer(true);
      }

      if(this.playerName.equals(this.activity.app.getCurrentUser().name)) {
         if(!this.activity.gameRunning) {
            this.activity.actionControls.setState(2);
         }

         // 0 is View.VISIBLE.
         this.activity.lockButton.setVisibility(0);
         // A dealerIndex of 0 picks the lock icon; any other value picks the unlock icon.
         this.activity.lockButton.setImageResource(this.activity.dealerIndex == 0?R.drawable.gameiconlock:R.drawable.gameiconunlock);
      }

      if(this.activity.seats.size() <= 1) {
         this.activity.cardController.clearCenterCards();
      }

   }
}
