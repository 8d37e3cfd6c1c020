/*
 * Listens to connectivity broadcasts and may reopen the shared server connection, with true, when
 * the network returns.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixnevan.net.ServerConnection;
import com.ixnevan.utils.Logger;

/** Watches the device's network: when it comes back while the game connection is down, reconnects. */
final class ConnectivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	ConnectivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		boolean noNetwork = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		Logger.debug("BaseActivity", "Connectivity changed, no network: " + noNetwork);
		ServerConnection connection = ServerConnection.getInstance();
		// Reconnects only when the broadcast does not report lost connectivity, the connection was
		// opened before and it is not connected now; a missing extra counts as network present.
		// Example: opened, dropped, network back → openConnection2(true).
		if (!noNetwork && connection.opened && !connection.isConnected()) {
			connection.openConnection2(true);
		}
	}
}
