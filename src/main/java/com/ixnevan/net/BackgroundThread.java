package com.ixnevan.net;

/** Sends a keep-alive every ten seconds while connected. */
final class BackgroundThread extends Thread {
	static final long INTERVAL = 10000L;
	final ServerConnection connection;

	/** The socket this thread serves: it stops once the connection has another one. */
	final java.io.InputStream socket;

	BackgroundThread(ServerConnection connection) {
		this.connection = connection;
		this.socket = connection.inStream;
	}

	private boolean current() {
		return connection.connected && connection.inStream == socket;
	}

	@Override
	public final void run() {
		while (current()) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			// Checked again after the sleep so no keep-alive goes out on a socket dropped or
			// replaced during the ten seconds.
			if (current()) {
				connection.sendKeepAlive();
			}
		}
	}
}
