/*
 * Hides FootballActivity's loading indicator and does nothing else, so it touches no list data.
 */
package com.ixnevan.games.football2014;

final class FootballRefreshRunnable implements Runnable {
	final FootballActivity activity;

	FootballRefreshRunnable(final FootballActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.setLoadingVisible(false);
	}
}
