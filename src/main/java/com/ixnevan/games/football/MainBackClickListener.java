/*
 * Click handler for the main football screen's back button, passing the click to the activity's
 * onBackPressed.
 */
package com.ixnevan.games.football;

import android.view.View;

final class MainBackClickListener implements View.OnClickListener {
	final FootballMainActivity activity;
	
	MainBackClickListener(FootballMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// go back
		activity.onBackPressed();
	}
}
