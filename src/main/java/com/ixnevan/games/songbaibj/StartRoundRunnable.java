package com.ixnevan.games.songbaibj;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class StartRoundRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	StartRoundRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.startRound();
		} catch (GameException e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
