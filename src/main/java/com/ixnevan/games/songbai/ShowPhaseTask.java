package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

/**
 * Starts the turn of the player the new phase of the round begins with; the user lays down first when it is him.
 */
final class ShowPhaseTask implements Runnable {
	final PhomActivity activity;
	final String seatId;
	final Tile card;

	ShowPhaseTask(PhomActivity activity, String seatId, Tile card) {
		this.activity = activity;
		this.seatId = seatId;
		this.card = card;
	}

	@Override
	public final void run() {
		// Every viewer sees the turn move; only the user whose turn it is gets state 11.
		activity.setSelectedSeatId(seatId);
		activity.onProgressTick();
		if (seatId.equals(activity.app.getCurrentUser().name)) {
			activity.actionControls.setState(11);
		}
	}
}
