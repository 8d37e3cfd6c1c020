package com.ixnevan.games.songbai.bacayv2.customviews;

import com.ixnevan.customviews.game.CardFlipListener;

final class NoOpSeatCallback implements CardFlipListener {
   final BaCaySeat seat;

   NoOpSeatCallback(BaCaySeat seat) {
      this.seat = seat;
   }

   @Override
   public final void onFlipEnd() {
   }
}
