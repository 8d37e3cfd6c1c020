/*
 * Button handler that calls the activity's static switchViewMode with view mode 8; the result
 * button passes 4.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotteryBetClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryBetClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationDenyActivity.switchViewMode(activity, 8);
	}
}
