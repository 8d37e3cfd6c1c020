/*
 * Forwards a click to the seat's avatarListener, read at click time, passing the seat itself; that
 * listener must be set by then.
 */
package com.ixnevan.customviews;

import android.view.View;

final class SeatGeneralClickListener implements View.OnClickListener {
	final SeatGeneral seatGeneral;

	SeatGeneralClickListener(SeatGeneral seatGeneral) {
		this.seatGeneral = seatGeneral;
	}

	@Override
	public final void onClick(View v) {
		seatGeneral.avatarListener.onSeatSelected(seatGeneral);
	}

}
