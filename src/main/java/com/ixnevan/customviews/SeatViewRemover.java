/*
 * Removes the faded TextView from its seat, reaching both through the listener that posted this
 * runnable.
 */
package com.ixnevan.customviews;

final class SeatViewRemover implements Runnable {
	final SeatTextFadeListener listener;

	SeatViewRemover(SeatTextFadeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.seatGeneral.removeView(listener.view);
	}

}
