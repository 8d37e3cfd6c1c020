package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.SeatCallback;

/**
 * Enables the done button once the user has placed all his cards, and disables it when he takes one back.
 */
final class PlayerSeatCallback implements SeatCallback {
	final MauBinhActivity activity;

	PlayerSeatCallback(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onToggle(boolean selected) {
		// Selecting a card gives state 7, unselecting gives state 4; the toggle always reports
		// true.
		activity.actionControls.setState(selected ? 7 : 4);
		return true;
	}
}
