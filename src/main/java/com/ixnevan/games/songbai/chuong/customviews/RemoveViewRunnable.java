/*
 * When run, removes the listener's text view from its controller; AnimationEndListener posts it
 * once an animation ends.
 */
package com.ixnevan.games.songbai.chuong.customviews;

final class RemoveViewRunnable implements Runnable {
	final AnimationEndListener listener;

	RemoveViewRunnable(AnimationEndListener self) {
		this.listener = self;
	}

	@Override
	public final void run() {
		this.listener.controller.removeView(this.listener.textView);
	}
}
