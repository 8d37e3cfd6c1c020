package com.ixnevan.ui;

import com.ixnevan.net.http.NotificationListener;

/**
 * The connection events for a logged-in screen: 1 lost (the connection reconnects by itself,
 * the screen shows it), 2 no server reached, 3 reconnected, 4 reconnected without the session.
 */
final class NetworkNotifyListener implements NotificationListener {
	final BaseActivity activity;

	NetworkNotifyListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNotification(String name, int event, String data) {
		// Every other notification name is ignored.
		if (!name.equals("NETWORK_NOTIFICATION")) {
			return;
		}
		switch (event) {
		case 1:
			// Event 1 shows the reconnecting dialog only while the screen is visible.
			if (activity.isVisible()) {
				activity.showReconnecting(activity.getString(R.string.connection_reconnecting));
			}
			break;
		case 2:
			// Only event 2 is posted to the UI thread here. The other events call the activity
			// directly.
			activity.runOnUiThread(new ConnectionLostRunnable(activity));
			break;
		case 3:
			activity.attachSession();
			break;
		case 4:
			BaseActivity.performAutoLogin(activity);
			break;
		default:
			break;
		}
	}
}
