package com.ixnevan.games.football;

import android.view.View;

import com.ixnevan.ui.R;

// listener for event when tomorrow title is clicked
final class MainTomorrowTabListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainTomorrowTabListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * resultMatches holds matches dated at or after dayStartTime plus one day.
	 */
	@Override
	public final void onClick(View v) {
		// show matches happen tomorrow
		activity.showMatches( activity.resultMatches );
		// set tab (2: tomorrow) and show notification message
		activity.selectTab( 2 );
		// The message appears only when that list is empty.
		if (activity.resultMatches.isEmpty()) {
			activity.notifyMessage(activity.getString(R.string.football_no_match_tomorrow));
		}
	}
	
}
