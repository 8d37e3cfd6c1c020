package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

import java.util.Enumeration;

/**
 * After the comparison: the players' marks are cleared and the user may get ready for the next round, or start
 * it when he owns the table.
 */
final class CompareFinishedRunnable implements Runnable {
	final MauBinhActivity activity;

	CompareFinishedRunnable(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Enumeration<SeatGeneral> elements = activity.seats.elements();
		while (elements.hasMoreElements()) {
			// Every seat in this activity is cast to MauBinhSeat.
			MauBinhSeat seat = (MauBinhSeat) elements.nextElement();
			seat.showStatus(0);
			// Cleared so that the next round starts with no seat marked as arranged.
			seat.isArranged = false;
			seat.setHighlighted(false);
		}
		SeatGeneral user = activity.seats.get(activity.app.getCurrentUser().name);
		if (user != null) {
			// The dealer gets state 2, the same state that start falls back to; any other seated
			// user gets state 6.
			activity.actionControls.setState(user.isDealer() ? 2 : 6);
		}
	}
}
