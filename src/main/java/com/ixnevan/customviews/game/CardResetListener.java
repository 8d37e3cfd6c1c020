/*
 * When the animation it listens to ends, posts a CardFlipRunnable to the same CardView so the card
 * turns to its face; side is fixed at 0 by the constructor.
 */
package com.ixnevan.customviews.game;

import android.view.animation.Animation;

final class CardResetListener implements Animation.AnimationListener {
  final CardView view;
  final int side;

  CardResetListener(CardView view) {
    this.view = view;
    this.side = 0; 
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    this.view.post(new CardFlipRunnable(this.view, this.side));
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
