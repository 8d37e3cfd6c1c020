package com.ixnevan.net;

import com.ixnevan.net2.JsonObjectPacket;

/** The keep-alive's reply: how long it took goes to the screen in front as the latency. */
final class KeepAliveCallback implements ResponseCallback {
	final ServerConnection connection;
	final long sentTime;

	KeepAliveCallback(ServerConnection connection) {
		this.connection = connection;
		// The clock starts when the callback is built, so it must be built just as the keep-alive
		// is sent.
		this.sentTime = System.currentTimeMillis();
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		if (connection.activity != null) {
			connection.activity.checkLatency(System.currentTimeMillis() - sentTime, packet.toString());
		}
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String roundId) {
	}
}
