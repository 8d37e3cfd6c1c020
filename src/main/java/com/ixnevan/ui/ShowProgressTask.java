package com.ixnevan.ui;

import android.view.View;

/** No server could be reached: offers to retry or leave. */
final class ShowProgressTask implements Runnable {
	final LoadingActivity activity;

	ShowProgressTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingRoll.setVisibility(View.GONE);
		// Showing a dialog on a finishing activity can fail with a window token error, so the
		// dialog is skipped.
		if (!activity.isFinishing()) {
			activity.createConnectionLostDialog().show();
		}
	}
}
