package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

/**
 * Advances progress, then hides the indicator and sets state 11.
 */
final class ShowPlayRoundTask implements Runnable {
	final PhomActivity activity;

	ShowPlayRoundTask(final PhomActivity paramPhomActivity) {
		this.activity = paramPhomActivity;
	}

	@Override
	public void run() {
		try {
			this.activity.onProgressTick();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		// after eating the user lays down and discards, as after a draw: the deck no longer blinks
		this.activity.cardController.showSelectIndicator(false);
		this.activity.actionControls.setState(11);
	}
}
