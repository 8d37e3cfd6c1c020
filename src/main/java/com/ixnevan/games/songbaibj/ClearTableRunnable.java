/*
 * Runnable that only finishes the activity's bet round, without stopping any seats first.
 */
package com.ixnevan.games.songbaibj;

final class ClearTableRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	ClearTableRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.finishBetRound();
	}
}
