/*
 * Tab handler that passes day value 2 to the static switchDay; the north and south tabs pass 1 and
 * 3.
 */
package com.ixnevan.ui;

import android.view.View;

final class LotteryCentralTabClickListener implements View.OnClickListener {
	final LocationDenyActivity activity;

	LotteryCentralTabClickListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationDenyActivity.switchDay(activity, 2);
	}
}
