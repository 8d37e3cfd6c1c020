/*
 * Ties a floating TextView to its seat. When the view's fade animation ends, a SeatViewRemover is
 * posted to the seat's UI handler, so the view is removed from the seat later rather than inside
 * the callback.
 */
package com.ixnevan.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class SeatTextFadeListener implements Animation.AnimationListener {
	final SeatGeneral seatGeneral;
	final TextView view;

	SeatTextFadeListener(SeatGeneral seatGeneral, TextView view) {
		this.seatGeneral = seatGeneral;
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		seatGeneral.uiHandler.post(new SeatViewRemover(this));
	}

}
