/*
 * A flip-end callback that does nothing, passed by BaCaySeat when a placed card needs no follow-up
 * after its flip.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class NoOpSeatCallback implements FlipEndCallback {
   final BaCaySeat seat;

   NoOpSeatCallback(BaCaySeat seat) {
      this.seat = seat;
   }

   @Override
   public final void onFlipEnd() {
   }
}
