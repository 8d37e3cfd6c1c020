/*
 * Resets the cards of the current user's seat, found by name in the activity's seats map; that
 * seat must be present when the task runs.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;

final class ResetSeatCardsTask implements Runnable {
	final PhomActivity activity;

	ResetSeatCardsTask(final PhomActivity paramPhomActivity) {
		this.activity = paramPhomActivity;
	}

	@Override
	public void run() {
		PlayerSeat localPhomSeat = (PlayerSeat) this.activity.seats
				.get(this.activity.app.getCurrentUser().name);

		localPhomSeat.resetCards();
	}
}
