package com.ixnevan.net;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes the queued requests to the socket, one frame each, while connected. */
final class WriteThread extends Thread {
	final ServerConnection connection;

	/** The socket this thread serves: it stops once the connection has another one. */
	final java.io.InputStream socket;

	WriteThread(ServerConnection connection) {
		this.connection = connection;
		this.socket = connection.inStream;
	}

	private boolean current() {
		return connection.connected && connection.inStream == socket;
	}

	@Override
	public final void run() {
		try {
			DataOutputStream out = new DataOutputStream(connection.outStream);
			while (current()) {
				Packet packet;
				synchronized (connection.pendingRequests) {
					if (connection.pendingRequests.isEmpty()) {
						// Waits until a request is queued, then loops to recheck current() before
						// writing.
						connection.pendingRequests.wait();
						continue;
					}
					packet = connection.pendingRequests.remove(0);
				}
				// Written outside the lock so queueing new requests isn't blocked by a slow
				// socket.
				packet.write(out);
			}
		} catch (IOException e) {
			// Only the current socket's thread tears down, as in ReadThread.
			if (current()) {
				ServerConnection.disconnectAll(connection);
			}
		} catch (InterruptedException e) {
			// the connection is closing
		} catch (NullPointerException e) {
			// the socket was closed while writing
		}
	}
}
