package com.ixnevan.games.songbaibj;

import com.ixnevan.utils.GameException;

final class RefreshRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	RefreshRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.onSeatsReady();
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
