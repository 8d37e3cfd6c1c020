/*
 * Sets the seat's win alert view to GONE, reaching the seat through the fade-out listener that
 * posted this runnable.
 */
package com.ixnevan.customviews;

import android.view.View;

final class SeatHideRunnable implements Runnable {
	final SeatFadeOutListener listener;

	SeatHideRunnable(SeatFadeOutListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.seatGeneral.winAlertView.setVisibility(View.GONE);
	}

}
