/*
 * When the fade ends, posts a GiftViewRemover to the controller's handler, so the image view is
 * removed in a later message and not inside the animation callback.
 */
package com.ixnevan.customviews.game;

import android.view.animation.Animation;

final class GiftFadeListener implements Animation.AnimationListener {

	final GiftAnimationListener gift;

	GiftFadeListener(GiftAnimationListener gift) {
		this.gift = gift;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		gift.controller.handler.post(new GiftViewRemover(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
