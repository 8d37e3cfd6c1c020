package com.ixnevan.net;

/** Sends a keep-alive every ten seconds while connected. */
final class BackgroundThread extends Thread {
	static final long INTERVAL = 10000L;
	final ServerConnection connection;

	BackgroundThread(ServerConnection connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		while (connection.connected) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			if (connection.connected) {
				connection.sendKeepAlive();
			}
		}
	}
}
