/*
 * Makes the result image visible; it is posted when the image's entry animation ends.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ShowImageRunnable implements Runnable {
	final ResultImageAnimationListener listener;
	ShowImageRunnable(ResultImageAnimationListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.imageView.setVisibility(View.VISIBLE);
	}
}
