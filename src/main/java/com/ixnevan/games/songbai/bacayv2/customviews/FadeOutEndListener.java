/*
 * When a fade ends on a seat's card backs, starts fadeOutAnimation again unless the seat is
 * disabled. onReset attaches this listener to fadeInAnimation, so the end of each fade starts the
 * other.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.animation.Animation;

final class FadeOutEndListener implements Animation.AnimationListener {
   final BaCaySeat seat;

   FadeOutEndListener(BaCaySeat seat) {
      this.seat = seat;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      if(!this.seat.isDisabled) {
         this.seat.hideGroup.startAnimation(this.seat.fadeOutAnimation);
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
