/*
 * Builds and shows the connection-lost dialog, and skips it when the activity is already
 * finishing.
 */
package com.ixnevan.ui;

final class ConnectionLostRunnable implements Runnable {
	final BaseActivity activity;

	ConnectionLostRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.createConnectionLostDialog().show();
		}
	}
}
