/*
 * Switches the loading screen to login progress: the language area leaves the layout, and the
 * spinner and message line appear with the logging-in text.
 */
package com.ixnevan.ui;

import android.view.View;

/** Shows that the login is under way. */
final class LoginStartTask implements Runnable {
	final LoadingActivity activity;

	LoginStartTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.langWrapper.setVisibility(View.GONE);
		activity.loadingRoll.setVisibility(View.VISIBLE);
		activity.messageView.setVisibility(View.VISIBLE);
		activity.messageView.setText(activity.getString(R.string.login_logingin));
	}
}
