/*
 * Finishes a card move animation by making the card's final position stick in its layout.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.graphics.Point;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;

final class CardMoveEndListener implements Animation.AnimationListener {
	final MauBinhUserCard userCard;
	final CardView cardView;
	final Point position;

	/**
	 * position holds the final left and top margins, in pixels, that the card should keep once the
	 * animation ends.
	 */
	CardMoveEndListener(MauBinhUserCard userCardView, CardView cardView, Point position) {
		this.userCard = userCardView;
		this.cardView = cardView;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// View animations only move the drawing, so without these margins the card would jump back
		// to where it started; the cast assumes the card sits in a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.cardView.getLayoutParams();
		params.setMargins(position.x, position.y, 0, 0);
		this.cardView.setLayoutParams(params);
		// Clearing readyFlag after the card is placed marks the user's hand as changed and no
		// longer ready.
		this.userCard.readyFlag = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
