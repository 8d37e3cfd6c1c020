/*
 * Runnable that only calls the activity's onProgressTick, so a progress refresh can be posted.
 */
package com.ixnevan.games.songbaibj;

final class RefreshRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	RefreshRunnable(LiengMauTayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.onProgressTick();
	}
}
