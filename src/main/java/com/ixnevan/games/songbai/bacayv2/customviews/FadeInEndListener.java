/*
 * When a fade ends on a seat's card backs, starts fadeInAnimation again unless the seat is
 * disabled. onReset attaches this listener to fadeOutAnimation, so the two listeners pass the
 * pulse back and forth.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.animation.Animation;

final class FadeInEndListener implements Animation.AnimationListener {
   final BaCaySeat seat;

   FadeInEndListener(BaCaySeat seat) {
      this.seat = seat;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      if(!this.seat.isDisabled) {
         this.seat.hideGroup.startAnimation(this.seat.fadeInAnimation);
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
