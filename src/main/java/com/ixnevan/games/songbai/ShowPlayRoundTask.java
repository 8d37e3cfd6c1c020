package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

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

		this.activity.actionControls.setState(-1);
	}
}
