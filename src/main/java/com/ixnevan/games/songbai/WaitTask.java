/*
 * Holds the calling thread on activity.lock for at most 500 ms, and returns earlier when
 * SeatRefreshCallback notifies that lock. An interrupt is logged and the wait simply ends.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.utils.Logger;

final class WaitTask implements OnCompleteListener {
   final BaCayv2Activity activity;

   WaitTask(BaCayv2Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      synchronized(this.activity.lock) {
         try {
            this.activity.lock.wait(500L);
         } catch (InterruptedException e) {
            Logger.log("BCActivity", "Error:" + e.getMessage(), e);
         }

      }
   }
}
