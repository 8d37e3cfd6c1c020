/*
 * Passes the end of a chip's slide to an optional completion callback. It posts a CallbackRunnable
 * to the chip controller's handler, so the callback runs after this animation callback has
 * returned.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipAnimationListener implements Animation.AnimationListener {
	final GameChipControllerLongHo2 controller;
	final OnResultListener callback;

	ChipAnimationListener(GameChipControllerLongHo2 controller, OnResultListener callback) {
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		controller.handler.post(new CallbackRunnable(this));
	}
}
