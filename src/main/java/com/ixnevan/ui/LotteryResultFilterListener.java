package com.ixnevan.ui;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

/** A province picked in the result header: shows its results. */
final class LotteryResultFilterListener implements ItemSelectionListener {
	final LocationDenyActivity activity;

	LotteryResultFilterListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(SpinnerItem item) {
		// The picked item's id goes straight to showResultAt, so the ids must match what it
		// expects.
		activity.showResultAt(item.getId());
	}
}
