/*
 * Posted to the UI thread to show a message on the loading screen: it makes the activity's message
 * view visible and sets its text.
 */
package com.ixnevan.ui;

import android.view.View;

final class ShowMessageTask implements Runnable {
	final LoadingActivity activity;
	final String message;

	ShowMessageTask(LoadingActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		activity.messageView.setVisibility(View.VISIBLE);
		activity.messageView.setText(message);
	}
}
