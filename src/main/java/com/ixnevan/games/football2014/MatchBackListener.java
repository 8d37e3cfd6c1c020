/*
 * Sends clicks on MatchActivity's back button to onBackBtnClicked with the clicked view.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class MatchBackListener implements View.OnClickListener {
	final MatchActivity activity;

	MatchBackListener(final MatchActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.onBackBtnClicked(v);
	}
}
