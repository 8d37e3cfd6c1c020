/*
 * Closes whichever double-bet tip popup the controls hold when the delayed run fires.
 */
package com.ixnevan.games.songbai.chuong.customviews;

final class Bet2xDismissTask implements Runnable {

	final Bet2xClickListener listener;
	
	Bet2xDismissTask(Bet2xClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.controls.bet2xPopup.dismiss();
	}
}
