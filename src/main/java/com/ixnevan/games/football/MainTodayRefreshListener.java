package com.ixnevan.games.football;

import android.view.View;

import com.ixnevan.ui.R;

// listener for event when today title is clicked
final class MainTodayRefreshListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainTodayRefreshListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Switches to today's list as it was already loaded, the same as MainTodayTabListener.
	 */
	@Override
	public final void onClick(View v) {
		// show list of matches of today
		activity.showMatches( activity.allMatches );
		// set tab (1: today) and show notification message
		activity.selectTab( 1 );
		// The message appears only when today has no matches.
		if (activity.allMatches.isEmpty()) {
			activity.notifyMessage(activity.getString(R.string.football_no_match_today));
		}
	}
	
}
