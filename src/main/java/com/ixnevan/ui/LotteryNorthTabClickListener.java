/*
 * Tab handler that passes day value 1 to the static switchDay; the central and south tabs pass 2
 * and 3.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotteryNorthTabClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryNorthTabClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationDenyActivity.switchDay(activity, 1);
	}
}
