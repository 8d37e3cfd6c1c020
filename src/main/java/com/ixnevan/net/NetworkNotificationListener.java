package com.ixnevan.net;

import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.utils.Logger;

/** The connection's own watch on the network events: it logs them and leaves once the socket it was made for is lost. */
final class NetworkNotificationListener implements NotificationListener {
	final ServerConnection connection;

	NetworkNotificationListener(ServerConnection connection) {
		this.connection = connection;
	}

	@Override
	public final void onNotification(String event, int code, String data) {
		Logger.log("Transport", "network event " + NotificationCenter.getNetworkEventName(code) + " " + data);
		// On code 1 this listener unregisters from the event it heard, so later events are no
		// longer logged here.
		if (code == 1) {
			NotificationCenter.getInstance().unregister(event, this);
		}
	}
}
