/*
 * Serves both the refresh and the statistic buttons of FootballActivity, telling them apart by
 * view identity; clicks from any other view do nothing.
 */
package com.ixnevan.games.football2014;

import android.content.Intent;
import android.view.View;

final class FootballClickListener implements View.OnClickListener {
	final FootballActivity activity;

	FootballClickListener(final FootballActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		if (v == this.activity.refreshButton) {
			this.activity.setLoadingVisible(true);
			this.activity.refreshData();
		}
		else if (v == this.activity.statisticButton) {
			final Intent intent = new Intent(this.activity.getApplicationContext(), StatisticActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
