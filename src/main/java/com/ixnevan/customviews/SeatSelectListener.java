/*
 * Calls the callback fixed at construction with the seat, whereas SeatGeneralClickListener reads
 * the seat's avatarListener at click time.
 */
package com.ixnevan.customviews;

import android.view.View;

final class SeatSelectListener implements View.OnClickListener {
	final SeatGeneral seatGeneral;
	final SeatSelectCallback callback;

	SeatSelectListener(SeatGeneral seatGeneral, SeatSelectCallback callback) {
		this.seatGeneral = seatGeneral;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		this.callback.onSeatSelected(seatGeneral);
	}

}
