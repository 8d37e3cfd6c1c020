package com.ixnevan.games.football;

import android.view.View;

// calls autoLogin on the bet screen when clicked
final class BetRefreshClickListener implements View.OnClickListener {
	final FootballBetActivity activity;
	
	BetRefreshClickListener(FootballBetActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Refresh on the bet screen goes through autoLogin on the activity.
	 */
	@Override
	public final void onClick(View view) {
		activity.autoLogin();
	}
}
