/*
 * Closes whichever pre-bet tip popup the controls hold when the delayed run fires.
 */
package com.ixnevan.games.songbai.chuong.customviews;

final class PreBetDismissTask implements Runnable {

	final PreBetClickListener listener;
	
	PreBetDismissTask(PreBetClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.controls.preBetPopup.dismiss();
	}
}
