/*
 * Tab handler that passes day value 3 to the static switchDay; the north and central tabs pass 1
 * and 2.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotterySouthTabClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotterySouthTabClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationDenyActivity.switchDay(activity, 3);
	}
}
