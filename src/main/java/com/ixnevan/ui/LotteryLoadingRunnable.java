/*
 * Shows or hides the lottery screen's loading dialog, which is kept in the activity's
 * ticketFilterView field and reused across calls.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ProgressDialogBuilder;

final class LotteryLoadingRunnable implements Runnable {
	final LocationDenyActivity activity;
	final boolean visible;

	LotteryLoadingRunnable(LocationDenyActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (visible) {
			// The dialog is built only on the first show, with cancel disabled.
			if (activity.ticketFilterView == null) {
				ProgressDialogBuilder builder = new ProgressDialogBuilder(activity);
				builder.setMessage(activity.getString(R.string.general_loading)).disableCancel();
				activity.ticketFilterView = builder.build();
			}
			// While the activity is finishing, show is skipped but the built dialog is kept.
			if (!activity.isFinishing()) {
				activity.ticketFilterView.show();
			}
		} else if (activity.ticketFilterView != null) {
			// Hiding before any show does nothing, since no dialog exists yet.
			activity.ticketFilterView.dismiss();
		}
	}
}
