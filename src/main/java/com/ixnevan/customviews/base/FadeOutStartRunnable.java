/*
 * Fades the fade-in listener's image from full opacity to transparent over 300 ms and attaches
 * FadeOutEndListener, so removal follows once the fade completes.
 */
package com.ixnevan.customviews.base;

import android.view.animation.AlphaAnimation;

final class FadeOutStartRunnable implements Runnable {
	final FadeInAnimationListener parent;

	FadeOutStartRunnable(FadeInAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new FadeOutEndListener(this));
		parent.view.startAnimation(animation);
	}
}
