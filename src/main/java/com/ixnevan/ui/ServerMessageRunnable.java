/*
 * Shows a server message in a close dialog from BaseActivity.buildCloseDialog, and skips it while
 * the activity is finishing.
 */
package com.ixnevan.ui;

final class ServerMessageRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	ServerMessageRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			BaseActivity.buildCloseDialog(activity, message, null).show();
		}
	}
}
