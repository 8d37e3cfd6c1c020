/*
 * Seat selection callback that opens the activity's profile panel for the chosen seat; a null
 * selection is ignored.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.SeatSelectCallback;

final class SeatSelectListener implements SeatSelectCallback {
	final GameActivity activity;
	SeatSelectListener (GameActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onSeatSelected (SeatGeneral seat) {
		if (seat != null) {
 			activity.showProfilePanel(seat);
		}
	}
}
