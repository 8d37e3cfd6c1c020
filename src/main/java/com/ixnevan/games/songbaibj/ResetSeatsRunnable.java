/*
 * Clears the card controller's cards first, then calls revealCards on every seat in the seat
 * table. Each seat is cast to LiengSeat, so any other seat type throws ClassCastException.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;

import java.util.Enumeration;

final class ResetSeatsRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	ResetSeatsRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.cardController.clearCards();
		for (Enumeration<SeatGeneral> seatEnum = activity.seats.elements(); seatEnum.hasMoreElements();) {
			LiengSeat onSeat = (LiengSeat) seatEnum.nextElement();
			onSeat.revealCards();
		}
	}
}
