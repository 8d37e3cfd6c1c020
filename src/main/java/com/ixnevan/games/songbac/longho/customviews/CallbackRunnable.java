/*
 * Runs later, after being posted, and calls the listener's completion callback only if that
 * listener was given one.
 */
package com.ixnevan.games.songbac.longho.customviews;

final class CallbackRunnable implements Runnable {
	CallbackRunnable(ChipAnimationListener listener) {
		this.listener = listener;
	}

	final ChipAnimationListener listener;

	@Override
	public void run() {
		if (listener.callback != null) {
			listener.callback.onResult();
		}
	}
}
