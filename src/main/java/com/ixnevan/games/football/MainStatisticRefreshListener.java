package com.ixnevan.games.football;

import android.view.View;

// Click to reload the matches of the current day
final class MainStatisticRefreshListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainStatisticRefreshListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Reloads with the same day start, so the selected day stays the same.
	 */
	@Override
	public final void onClick(View v) {
		// Refresh
		activity.loadMatches(activity.dayStartTime);
	}
}
