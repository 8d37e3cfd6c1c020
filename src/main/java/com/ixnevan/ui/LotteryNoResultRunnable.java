/*
 * Removes every child view from the activity's result layout, which leaves the results area empty.
 */
package com.ixnevan.ui;

final class LotteryNoResultRunnable implements Runnable {
	final LocationDenyActivity activity;

	LotteryNoResultRunnable(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.resultLayout.removeAllViews();
	}
}
