/*
 * When the fade-out animation ends, posts a SeatHideRunnable to the seat's UI handler to hide the
 * win alert view; start and repeat are ignored.
 */
package com.ixnevan.customviews;

import android.view.animation.Animation;

final class SeatFadeOutListener implements Animation.AnimationListener {
	final SeatGeneral seatGeneral;

	SeatFadeOutListener(SeatGeneral seatGeneral) {
		this.seatGeneral = seatGeneral;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		seatGeneral.uiHandler.post(new SeatHideRunnable(this));
	}

}
