package com.ixnevan.games.football;

import android.view.View;

// Click on the tab of matches with status 1
final class MainFinishedTabListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainFinishedTabListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// show matches not started yet
		activity.selectTab(4);
		// Cleared first so that rows from the previous tab do not remain.
		activity.betAdapter.clear();
		// add all these matches to view list
		if (activity.finishedMatches != null)
			for (int i=0; i<activity.finishedMatches.size(); i++) {
				activity.betAdapter.add( activity.finishedMatches.get(i) );
			}
		// Needed for the list to redraw after the adapter is refilled.
		activity.betAdapter.notifyDataSetChanged();
	}
	
}
