/*
 * Links an animation on a CardView held by an ArrayCard to a layout change. When the animation
 * ends, a CardLayoutUpdater is posted to the ArrayCard's handler, so the view is repositioned in a
 * later message on that handler.
 */
package com.ixnevan.customviews.game;

import android.view.animation.Animation;

/**
 * Listener that moves the card one position back when its animation ends.
 */
final class CardAnimEndListener implements Animation.AnimationListener {
  final ArrayCard card;
  final CardView view;

  CardAnimEndListener(final ArrayCard card, final CardView view) {
    this.card = card;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.card.handler.post(new CardLayoutUpdater(this));
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
