/*
 * Sends clicks on StatisticActivity's back button to onBackBtnClicked with the clicked view.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class StatisticBackListener implements View.OnClickListener {
	final StatisticActivity activity;

	StatisticBackListener(final StatisticActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.onBackBtnClicked(v);
	}
}
