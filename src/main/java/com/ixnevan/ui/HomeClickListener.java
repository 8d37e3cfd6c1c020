/*
 * View click handler that finishes the leaderboard activity, returning to the screen below it.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Closes the leaderboard.
 */
final class HomeClickListener implements View.OnClickListener {
	final LeaderboardCateActivity activity;

	HomeClickListener(LeaderboardCateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
