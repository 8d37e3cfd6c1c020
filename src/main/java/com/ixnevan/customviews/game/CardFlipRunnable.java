/*
 * Turns a CardView to one face with a 300 ms decelerating FlipAnimation around the view's center.
 * Side 0 shows the card's own image, side 1 the card back, and any other side does nothing. The
 * image is set before the animation starts, and CardFlipEndListener reports the end.
 */
package com.ixnevan.customviews.game;

import android.view.animation.DecelerateInterpolator;

import com.ixnevan.customviews.game.animation.FlipAnimation;
import com.ixnevan.ui.R;

/*
 * Plays the flipping animation one side of the card.
 */
final class CardFlipRunnable implements Runnable {
  final CardView view;
  private final int side;

  public CardFlipRunnable(final CardView view, final int side) {
    this.view = view;
    this.side = side;
  }

  @Override
  public final void run() {
    // The pivot comes from the layout params, so these must hold pixel sizes; a 60 x 80 px card
    // turns around (30, 40).
    final float cx = this.view.getLayoutParams().width / 2.0f;
    final float cy = this.view.getLayoutParams().height / 2.0f;
    
    FlipAnimation animation;
    switch (this.side) {
      case 0:
        // getInstance fills the static image table on its first call; without it, getCardImage can
        // only return the card back.
        CardResources.getInstance();
        this.view.setCardBackground(CardResources.getCardImage(this.view.card));
        animation = new FlipAnimation(90.0f, 0.0f, cx, cy, 70.0f, false);
        break;
      case 1:
        this.view.setCardBackground(R.drawable.game_card_hide_l);
        animation = new FlipAnimation(90.0f, 180.0f, cx, cy, 70.0f, false);
        break;
      default:
        return;  // Invalid input.
    }
    animation.setDuration(300);
    animation.setFillAfter(false);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.setAnimationListener(new CardFlipEndListener(this));

    this.view.startAnimation(animation);
  }
}
