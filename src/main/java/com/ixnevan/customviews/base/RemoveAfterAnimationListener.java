/*
 * Attached to an image animation; when the animation ends it posts ClearAndRemoveRunnable to the
 * controller's handler, which clears that image's animation and passes it to removeView. Repeat
 * and start events are ignored.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;
import android.widget.ImageView;

final class RemoveAfterAnimationListener implements Animation.AnimationListener {
	final ImageView view;

	final GameResultAlertController controller;

	RemoveAfterAnimationListener(GameResultAlertController alertController, ImageView imageView) {
		controller = alertController;
		view = imageView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		controller.handler.post(new ClearAndRemoveRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
