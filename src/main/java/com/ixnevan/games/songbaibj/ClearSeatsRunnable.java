/*
 * Stops every seat in the activity's seat table, then finishes the bet round, so finishBetRound
 * runs only after each seat's onStop.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;

import java.util.Enumeration;

final class ClearSeatsRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	ClearSeatsRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		for (Enumeration<SeatGeneral> seatEnum = activity.seats.elements(); seatEnum.hasMoreElements();) {
			SeatGeneral onSeat = seatEnum.nextElement();
			onSeat.onStop();
		}
		activity.finishBetRound();
	}
}
