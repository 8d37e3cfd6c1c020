package com.ixnevan.games.football;

import android.view.View;

// listener for event when back button is clicked
final class DetailBackClickListener implements View.OnClickListener {
	final FootballDetailActivity activity;
	
	DetailBackClickListener(FootballDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The back button on the detail screen behaves like the system back key.
	 */
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
