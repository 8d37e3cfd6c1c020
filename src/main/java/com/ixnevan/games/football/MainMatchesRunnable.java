package com.ixnevan.games.football;

import com.ixnevan.ui.R;

/**
 * Posted to the UI thread once the lists are filled, and opens on the today tab.
 */
final class MainMatchesRunnable implements Runnable{
	final MainResponseCallback owner;
	
	MainMatchesRunnable(MainResponseCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// show list of all matches. By default, show matches of today
		owner.activity.showMatches( owner.activity.allMatches );
		// set tab (1: today) and show notification message
		owner.activity.selectTab( 1 );
		if (owner.activity.allMatches.isEmpty()) {
			owner.activity.notifyMessage(owner.activity.getString(R.string.football_no_match_today));
		}
	}
}
