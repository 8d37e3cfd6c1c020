/*
 * Final step of the result image sequence: stops any animation left on the image and removes it
 * from the result controller.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

final class RemoveImageRunnable implements Runnable {
	final FadeOutEndListener listener;

	RemoveImageRunnable(FadeOutEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.task.listener.imageView.clearAnimation();
		try {
			// A failed removal is caught and its stack trace printed, so the handler goes on
			// running.
			listener.task.listener.controls
					.removeView(listener.task.listener.imageView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
