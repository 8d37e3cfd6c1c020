/*
 * Button handler that calls the static switchViewMode with view mode 4; the bet button passes 8.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotteryResultClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryResultClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationDenyActivity.switchViewMode(activity, 4);
	}
}
