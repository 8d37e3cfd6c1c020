package com.ixnevan.games.football;

import android.view.View;

// listener for event when back button is clicked
final class BetBackClickListener implements View.OnClickListener {
	final FootballBetActivity activity;
	
	BetBackClickListener(FootballBetActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The back button on the bet screen behaves like the system back key.
	 */
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
