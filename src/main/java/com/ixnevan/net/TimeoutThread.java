package com.ixnevan.net;

import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

/**
 * Once a second, while connected: a request unanswered for longer than the connection's
 * timeout gets onError; a connection that has sent nothing, not even a keep-alive reply,
 * for as long is treated as lost.
 */
final class TimeoutThread extends Thread {
	final ServerConnection connection;

	/** The socket this thread serves: it stops once the connection has another one. */
	final java.io.InputStream socket;

	TimeoutThread(ServerConnection connection) {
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
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			long now = System.currentTimeMillis();
			ArrayList<PendingRequest> late = new ArrayList<PendingRequest>();
			// Late requests are taken out under the map's lock but answered after it is released,
			// so a callback that sends again is not held up by the lock.
			synchronized (connection.listeners) {
				// Iterates over a copy so entries can be removed during the loop.
				for (Map.Entry<Integer, PendingRequest> entry : new ArrayList<Map.Entry<Integer, PendingRequest>>(connection.listeners.entrySet())) {
					// Strictly greater: a request exactly timeout ms old waits one more second.
					if (now - entry.getValue().time > connection.timeout) {
						connection.listeners.remove(entry.getKey());
						late.add(entry.getValue());
					}
				}
			}
			for (PendingRequest request : late) {
				try {
					String message = connection.context == null ? "" : connection.context.getString(R.string.general_lost_connection);
					request.callback.onError(message, -1);
				} catch (JSONException e) {
					// the callback could not read its own state
				}
			}
			// current() again, since the socket may have been dropped or replaced while callbacks
			// ran.
			if (current() && now - connection.lastReceiveTime > connection.timeout) {
				ServerConnection.disconnectAll(connection);
				return;
			}
		}
	}
}
