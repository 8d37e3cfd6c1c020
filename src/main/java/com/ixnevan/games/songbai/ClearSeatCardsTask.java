/*
 * Looks up the current user's seat by name in the activity's seats map and resets its cards; a
 * seat under that name must exist when this runs.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;

final class ClearSeatCardsTask implements Runnable {
	final PhomActivity activity;

	ClearSeatCardsTask(final PhomActivity paramPhomActivity) {
		this.activity = paramPhomActivity;
	}

	@Override
	public void run() {
		PlayerSeat playerSeat = (PlayerSeat) this.activity.seats.get(activity.app.getCurrentUser().name);

		playerSeat.resetCards();
	}
}
