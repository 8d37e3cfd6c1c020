/*
 * When its fade-in animation ends, it posts ShowViewRunnable to make the image visible at once. It
 * also schedules FadeOutStartRunnable on the controller's handler 1000 ms later, so the image
 * stays fully shown for one second before the fade-out starts.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;
import android.widget.ImageView;

final class FadeInAnimationListener implements Animation.AnimationListener {
	final ImageView view;
	final GameResultAlertController controller;

	FadeInAnimationListener(GameResultAlertController alertController, ImageView imageView) {
		controller = alertController;
		view = imageView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		controller.handler.post(new ShowViewRunnable(this));
		controller.handler.postDelayed(new FadeOutStartRunnable(this), 1000L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
