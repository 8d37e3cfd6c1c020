/*
 * Switches the action controls to state 510 when the user is out of the table, which hides the
 * ready, autoplay and open-all buttons.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;

final class OutOfTableTask implements Runnable {
   final BaCayv2Activity activity;

   OutOfTableTask(BaCayv2Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ((GameActionControlsBaCay)this.activity.actionControls).setState(510);
   }
}
