/*
 * Removes the faded result text view from its controller when run on the controller's handler.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

final class RemoveTextViewTask implements Runnable {
	final ResultTextFadeListener listener;
	
	RemoveTextViewTask(ResultTextFadeListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		this.listener.controls.removeView(this.listener.textView);
	}
}
