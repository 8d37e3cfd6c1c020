/*
 * Ends the fade-out step: when the 300 ms alpha animation from FadeOutStartRunnable finishes, it
 * reaches the controller through the chain of parent references and posts RemoveFadedViewRunnable
 * to its handler.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;

final class FadeOutEndListener implements Animation.AnimationListener {
	final FadeOutStartRunnable parent;

	FadeOutEndListener(FadeOutStartRunnable runnable) {
		parent = runnable;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		parent.parent.controller.handler.post(new RemoveFadedViewRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
