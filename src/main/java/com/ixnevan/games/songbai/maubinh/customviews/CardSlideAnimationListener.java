/*
 * Listens to a card slide animation, marks the card as animating while it runs, and places the
 * card at its target when the slide ends.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.customviews.CardView;

import java.util.Observer;

final class CardSlideAnimationListener implements Animation.AnimationListener {
	final MauBinhUserCard userCard;
	final CardView cardView;
	final float targetX;
	final float targetY;
	/**
	 * Optional; when it is null, the end of the slide is simply not reported.
	 */
	final Observer observer;

	CardSlideAnimationListener(MauBinhUserCard userCard,
			CardView cardView, float targetX, float targetY,
			Observer observer) {
		this.userCard = userCard;
		this.cardView = cardView;
		this.targetX = targetX;
		this.targetY = targetY;
		this.observer = observer;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		this.cardView.animating = true;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	@Override
	public void onAnimationEnd(Animation animation) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
		// The float targets are truncated to whole pixels, so 12.7 becomes 12; setting the margins
		// keeps the card where the animation left it.
		params.setMargins((int) targetX, (int) targetY, 0, 0);
		this.cardView.setLayoutParams(params);
		// The observer is notified before animating is cleared, so during update the card still
		// reports that it is animating.
		if(this.observer!=null)this.observer.update(null, null);
		this.cardView.animating = false;
	}
}
