package com.ixnevan.games.football;

import android.view.View;

// calls autoLogin on the detail screen when clicked
final class DetailRefreshClickListener implements View.OnClickListener {
	final FootballDetailActivity activity;
	
	DetailRefreshClickListener(FootballDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Refresh on the detail screen goes through autoLogin on the activity.
	 */
	@Override
	public final void onClick(View view) {
		activity.autoLogin();
	}
}
