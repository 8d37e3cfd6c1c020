/*
 * Yesterday-tab handler on the main screen: shows bettingMatches, which MainLoadRunnable fills
 * with matches dated before dayStartTime, marks tab 0, and shows a message when the list is empty.
 */
package com.ixnevan.games.football;

import android.view.View;

import com.ixnevan.ui.R;

final class MainYesterdayTabListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainYesterdayTabListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// show matches happen yesterday
		activity.showMatches( activity.bettingMatches );
		// set tab (0: yesterday) and show notification message
		activity.selectTab( 0 );
		if (activity.bettingMatches.isEmpty()) {
			activity.notifyMessage(activity.getString(R.string.football_no_match_yesterday));
		}
	}
	
}
