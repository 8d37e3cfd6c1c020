/*
 * Listener that VipSessionController registers before connecting to a new server. Code 0 means
 * connected: it fetches the config through KeyCodeResponseCallback and unregisters itself. Code 2
 * passes the ip and port saved in the controller to a new VipConnectionManager. Any other code
 * leaves the listener registered.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;

import org.json.JSONException;

final class SessionNotificationListener	implements NotificationListener {
	
	final VipSessionController session;	

	SessionNotificationListener(VipSessionController session1) {
		this.session = session1;
	}

	@Override
	public final void onNotification(String command, int code, String value) {
		if (command.equals("NETWORK_NOTIFICATION")) {
			if (code == 0) {
				try {
					ApiClient.fetchConfig(new KeyCodeResponseCallback(this), session.activity.getApplicationContext());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This runs even if fetchConfig threw, so the config step runs once per
				// connection.
				NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
			}	else if (code == 2) {
				// Connection failed: go back to the previous server
				(new VipConnectionManager(session.activity)).applyConnection(session.ip, session.port);
				NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
			}
		}
	}

}
