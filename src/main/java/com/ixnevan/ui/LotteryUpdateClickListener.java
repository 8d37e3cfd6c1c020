/*
 * Refresh button: fetches results again for the activity's selected day, passing the current time
 * in milliseconds as the second argument.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotteryUpdateClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryUpdateClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.fetchResults(activity.selectedDay, System.currentTimeMillis());
	}
}
