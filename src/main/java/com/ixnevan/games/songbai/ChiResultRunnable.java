package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

/**
 * Shows one step of the comparison: each player's set with its hand name, or his whole-hand result,
 * and the money it won or lost.
 */
class ChiResultRunnable implements Runnable {
	final MauBinhActivity activity;
	final ChiResult[] results;

	ChiResultRunnable(MauBinhActivity activity, ChiResult[] results) {
		this.activity = activity;
		this.results = results;
	}

	@Override
	public final void run() {
		for (int i = 0; i < results.length; i++) {
			ChiResult result = results[i];
			MauBinhSeat seat = (MauBinhSeat) activity.seats.get(result.name);
			// Results for players with no seat at this table are skipped.
			if (seat == null) {
				continue;
			}
			// A set result updates that set's cards on the seat; a whole-hand result shows the
			// alert instead.
			if (result.chi >= 0) {
				seat.updateCards(result.label, result.cards, result.chi);
			} else {
				activity.resultAlert.showResultAlert(result.kind, seat, activity.getWindowManager());
			}
			// No money change is shown for a zero amount.
			if (result.money != 0) {
				activity.resultAlert.showMoneyChange(result.money, seat);
			}
		}
	}
}
