package com.ixnevan.net;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads frames from the socket and hands each packet to the connection while connected. */
final class ReadThread extends Thread {
	final ServerConnection connection;

	/** The socket this thread serves: it stops once the connection has another one. */
	final java.io.InputStream socket;

	ReadThread(ServerConnection connection) {
		this.connection = connection;
		this.socket = connection.inStream;
	}

	private boolean current() {
		return connection.connected && connection.inStream == socket;
	}

	@Override
	public final void run() {
		try {
			DataInputStream in = new DataInputStream(connection.inStream);
			while (current()) {
				Packet packet = Packet.read(in);
				// Every frame, keep-alive replies included, counts as traffic for the timeout
				// thread's lost-connection check.
				connection.lastReceiveTime = System.currentTimeMillis();
				connection.dispatch(packet);
			}
		} catch (IOException e) {
			// Only the thread of the current socket tears down; a stale thread's error must not
			// close a newer connection.
			if (current()) {
				ServerConnection.disconnectAll(connection);
			}
		} catch (NullPointerException e) {
			// the socket was closed while reading
		}
	}
}
