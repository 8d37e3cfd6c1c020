package com.ixnevan.net;

import com.ixnevan.net.http.NotificationCenter;

/**
 * Opens the connection, starts the threads that write, time out and keep it alive, and
 * tells the app: 0 connected, 3 reconnected ("host@@port"), 4 reconnected without a
 * session (the app holds none: it must log in again), 2 no server found.
 */
final class OpenConnectionThread extends Thread {
	final ServerConnection connection;
	final boolean reconnect;

	OpenConnectionThread(ServerConnection connection, boolean reconnect) {
		this.connection = connection;
		this.reconnect = reconnect;
	}

	@Override
	public final void run() {
		// A failed connect clears the connecting flag so a later attempt may start, and reports 2.
		if (!connection.doConnect(reconnect) || !connection.connected) {
			connection.connecting = false;
			NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 2, "");
			return;
		}
		// Reset before the timeout thread starts, or a stale time would drop the new connection at
		// its first check.
		connection.lastReceiveTime = System.currentTimeMillis();
		connection.writeThread = ServerConnection.createWriteThread(connection);
		connection.writeThread.start();
		ServerConnection.createTimeoutThread(connection).start();
		connection.spareThread = ServerConnection.startBackgroundThread(connection);
		// Only the first success reports 0; every later one is a reconnect.
		if (!connection.opened) {
			connection.opened = true;
			NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 0, "");
		} else if (connection.application != null && connection.application.getSession().length() == 0) {
			NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 4, "");
		} else {
			NotificationCenter.getInstance().dispatch("NETWORK_NOTIFICATION", 3, connection.host + "@@" + connection.port);
		}
	}
}
