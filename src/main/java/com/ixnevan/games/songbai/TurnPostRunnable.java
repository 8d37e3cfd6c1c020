/*
 * Queued by ActionListener when not all seats are ready; it sets the action controls to state 2.
 */
package com.ixnevan.games.songbai;

final class TurnPostRunnable implements Runnable {

   final ActionListener parent;

   TurnPostRunnable(ActionListener parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.activity.actionControls.setState(2);
   }
}
