/*
 * Restarts the turn countdown. Each active seat other than the local one gets a hidden count of
 * 10, and controls go to state -1. Then, even if that loop failed, the count is shown and a new
 * RestartCountDownTimer is started into the activity's countDownTimer. Controls finally go to
 * state -3.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class TurnTimerRestarter implements Runnable {

   final XamActivity activity;
   final int seconds;

   TurnTimerRestarter(XamActivity activity, int seconds) {
      this.activity = activity;
      this.seconds = seconds;
   }

   @Override
   public void run() {
      try {
         Enumeration<SeatGeneral> seatEnum = this.activity.seats.elements();
         while (seatEnum.hasMoreElements()) {
            XamSeat seat = (XamSeat)seatEnum.nextElement();
            if (!seat.active || seat.player.name.equals(this.activity.app.getCurrentUser().name)) continue;
            seat.setHiddenCount(10);
         }
         this.activity.actionControls.setState(-1);
      }
      catch (Exception e) {
         Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }
      // The full count is drawn before the timer starts, so its first tick showing seconds minus 1
      // follows on from it.
      this.activity.actionControls.inflateLayout(this.seconds);
      this.activity.countDownTimer = new RestartCountDownTimer(this, this.seconds * 1000);
      this.activity.countDownTimer.start();
      // Set after the timer starts, this overrides the -1 set inside the try.
      this.activity.actionControls.setState(-3);
   }
}
