/*
 * Fades the result image from opaque to transparent over 300 ms and arranges for the image to be
 * removed when the fade ends.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.animation.AlphaAnimation;

final class FadeOutImageRunnable implements Runnable {
	final ResultImageAnimationListener listener;

	FadeOutImageRunnable(ResultImageAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		AlphaAnimation ann = new AlphaAnimation(1, 0);
		ann.setDuration(300);
		// The end listener keeps a reference to this task so the removal step can reach the image
		// and its controller.
		ann.setAnimationListener(new FadeOutEndListener(this));
		listener.imageView.startAnimation(ann);
	}
}
