/*
 * Ends the flip chain started by CardFlipRunnable. When the flip animation finishes, the flipped
 * CardView's listener, if one is set, is told through onFlipEnd.
 */
package com.ixnevan.customviews.game;

import android.view.animation.Animation;

/**
 * Listener called at the end of flip animation.
 */
final class CardFlipEndListener implements Animation.AnimationListener {
  final CardFlipRunnable flip;

  CardFlipEndListener(CardFlipRunnable flip) {
    this.flip = flip;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
	if (((CardView)this.flip.view).listener != null) {
		((CardView)this.flip.view).listener.onFlipEnd();
	}
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
