/*
 * One-second countdown for TurnTimerRestarter. Each tick shows the parent's seconds minus the
 * ticks so far, and finishing clears the count and sets state 5.
 */
package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class RestartCountDownTimer extends CountDownTimer {

   int tickCount;
   final TurnTimerRestarter parent;

   RestartCountDownTimer(TurnTimerRestarter parent, long millis) {
      super(millis, 1000L);
      this.parent = parent;
   }

   @Override
   public void onFinish() {
      this.parent.activity.actionControls.inflateLayout(-1);
      this.parent.activity.actionControls.setState(5);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Example: with 10 seconds, the first tick gives tickCount 1 and shows 9.
      ++this.tickCount;
      int remaining = this.parent.seconds - this.tickCount;
      this.parent.activity.actionControls.inflateLayout(remaining);
   }
}
