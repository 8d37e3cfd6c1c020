/*
 * Ends the loading state, then shows the message in a close dialog from createCloseDialog (third
 * argument null), unless the activity is finishing.
 */
package com.ixnevan.ui;

final class LotteryMessageRunnable implements Runnable {
	final LocationDenyActivity activity;
	final String message;

	LotteryMessageRunnable(LocationDenyActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		activity.setLoading(false);
		if (!activity.isFinishing()) {
			LocationDenyActivity.createCloseDialog(activity, message, null).show();
		}
	}
}
