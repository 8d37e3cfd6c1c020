/*
 * Runnable whose run only resets the activity's table.
 */
package com.ixnevan.games.songbaibj;

final class StartRoundRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	StartRoundRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.resetTable();
	}
}
