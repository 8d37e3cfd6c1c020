/*
 * Listener registered by VipConnectionManager.applyConnection. When the network reports code 0, it
 * resumes the API session, asks the manager to log in again and then unregisters itself. Other
 * codes leave it registered.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;

final class ConnectionNotificationListener implements NotificationListener {
	
	final VipConnectionManager connection;	

	ConnectionNotificationListener(VipConnectionManager vipConnectionManager) {
		this.connection = vipConnectionManager;
	}

	@Override
	public final void onNotification(String command, int code, String value) {
		if (command.equals("NETWORK_NOTIFICATION")) {
			if (code == 0) {
				ApiClient.resumeSession(connection.activity.getApplicationContext());
				try {
					connection.requestAuthorization();
				}	catch (Exception e) {
					e.printStackTrace();
				}
				// Unregistering runs even if requestAuthorization threw, so a later code-0
				// notification cannot start a second login.
				NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
			}
		}
	}
}
