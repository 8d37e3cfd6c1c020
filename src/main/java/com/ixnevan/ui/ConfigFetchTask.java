/*
 * Shows the loading spinner and the message view with the general loading text; it touches views,
 * so it must run on the UI thread.
 */
package com.ixnevan.ui;

import android.view.View;

/** Shows that the configuration is being loaded. */
final class ConfigFetchTask implements Runnable {
	final LoadingActivity activity;

	ConfigFetchTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingRoll.setVisibility(View.VISIBLE);
		activity.messageView.setVisibility(View.VISIBLE);
		activity.messageView.setText(activity.getString(R.string.general_loading));
	}
}
