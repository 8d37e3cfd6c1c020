/*
 * Card fly animation listener. When the animation ends, it hides the flying card, shows the cards
 * view and wakes one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbac;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndHandler implements Animation.AnimationListener {

	final CardFlyAnimListener owner;

	AnimationEndHandler(CardFlyAnimListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.owner.activity.flyingCardView.setVisibility(View.GONE);
		this.owner.activity.cardsView.setVisibility(View.VISIBLE);
		// notify must be called while holding the lock's monitor or it throws
		// IllegalMonitorStateException, and it wakes only a single waiter.
		synchronized (owner.activity.lock) {
			this.owner.activity.lock.notify();
		}
	}
}
