package com.ixnevan.games.songbac;

/*
 * Shows the results of the last rounds on the history board
 */
final class HistoryTask implements Runnable {
	final SongBacActivity activity;
	final int[] results;

	HistoryTask(SongBacActivity activity, int[] results) {
		this.activity = activity;
		this.results = results;
	}

	@Override
	public final void run() {
		// The array is kept as passed, so later changes to it by the caller show up here too.
		activity.setCards(results);
	}
}
