/*
 * Delayed start of the connection: it passes the language to startConnecting unless the activity
 * is already finishing.
 */
package com.ixnevan.ui;

final class StartConnectingTask implements Runnable {
	final LoadingActivity activity;
	final String language;

	StartConnectingTask(LoadingActivity activity, String language) {
		this.activity = activity;
		this.language = language;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.startConnecting(language);
		}
	}
}
