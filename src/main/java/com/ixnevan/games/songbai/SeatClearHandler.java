/*
 * If a seat is given, stops it and sets its alert to 6. If clearTurn is set, it also clears the
 * centre cards and re-marks the active seats. It ends with onProgressTick, logging any runtime
 * error from it.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class SeatClearHandler implements Runnable {

   final XamActivity activity;
   final XamSeat seat;
   final boolean clearTurn;

   SeatClearHandler(XamActivity activity, XamSeat seat, boolean clearTurn) {
      this.activity = activity;
      this.seat = seat;
      this.clearTurn = clearTurn;
   }

   @Override
   public void run() {
      if(this.seat != null) {
         this.seat.onStop();
         this.seat.setAlert(6);
      }

      // The centre is emptied before markActiveSeats runs.
      if(this.clearTurn) {
         this.activity.cardController.clearCenterCards();
         XamActivity.markActiveSeats(this.activity);
      }

      try {
         this.activity.onProgressTick();
      } catch (RuntimeException e) {
         Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }

   }
}
