package com.ixnevan.ui;

/** No server could be reached from the login screen. */
final class ConnectFailedRunnable implements Runnable {
	final LoginActivity activity;

	ConnectFailedRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Stops the loading state, then shows the lost-connection text.
		activity.setLoading(false);
		activity.showMessage(activity.getString(R.string.general_lost_connection));
	}
}
