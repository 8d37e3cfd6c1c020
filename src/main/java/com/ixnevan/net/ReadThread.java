package com.ixnevan.net;

import java.io.DataInputStream;
import java.io.IOException;

/** Reads frames from the socket and hands each packet to the connection while connected. */
final class ReadThread extends Thread {
	final ServerConnection connection;

	ReadThread(ServerConnection connection) {
		this.connection = connection;
	}

	@Override
	public final void run() {
		try {
			DataInputStream in = new DataInputStream(connection.inStream);
			while (connection.connected) {
				Packet packet = Packet.read(in);
				connection.lastReceiveTime = System.currentTimeMillis();
				connection.dispatch(packet);
			}
		} catch (IOException e) {
			ServerConnection.disconnectAll(connection);
		} catch (NullPointerException e) {
			// the socket was closed while reading
		}
	}
}
