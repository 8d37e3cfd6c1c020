/*
 * Removes the result text view from its controller; it is posted from the end of the text
 * animation.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

final class RemoveTextRunnable implements Runnable {
	final ResultTextAnimationListener listener;
	RemoveTextRunnable(ResultTextAnimationListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		this.listener.controls.removeView(this.listener.textView);
	} 
}
