/*
 * Calls the activity's onProgressTick when run and discards any RuntimeException it throws, so a
 * runtime failure does not propagate out of run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class RoundEndHandler implements Runnable {

   final XamActivity activity;

   RoundEndHandler(XamActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      try {
         this.activity.onProgressTick();
      } catch (RuntimeException ignored) {
      }

   }
}
