/*
 * Hides the loading indicator, then shows the message dialog only if the activity is not
 * finishing, because showing a dialog on a finishing activity can fail.
 */
package com.ixnevan.ui;

import android.view.View;

final class LoginErrorTask implements Runnable {
	final LoadingActivity activity;
	final String message;

	LoginErrorTask(LoadingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		activity.loadingRoll.setVisibility(View.GONE);
		if (!activity.isFinishing()) {
			activity.createMessageDialog(message).show();
		}
	}
}
