/*
 * Scrolls the activity's listView back to its first row when the bound view is clicked.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class ScrollTopClickListener implements View.OnClickListener {
	final FootballActivity activity;

	ScrollTopClickListener(FootballActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.listView.setSelection(0);
	}
}
