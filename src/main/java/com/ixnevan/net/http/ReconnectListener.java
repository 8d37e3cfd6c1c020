/*
 * Holds one request that sendBytesWithContext could not send and waits for NETWORK_NOTIFICATION.
 * On the first such event it unregisters itself, which dispatch tolerates, so it fires at most
 * once. Only code 3 resends the request; any other code drops it.
 */
package com.ixnevan.net.http;

import com.ixnevan.net.Packet;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.utils.Logger;

// Resends a pending request once the connection is re-established
final class ReconnectListener implements NotificationListener {
	
	final int requestCode;
	/**
	 * Despite the name, payload holds the command code bytes and data holds the request body, in
	 * the order sendBytesWithContext passes them.
	 */
	final byte[] payload;
	final ResponseCallback callback;
	final byte[] data;
	
	ReconnectListener(int requestCode, byte[] payload, ResponseCallback callback, byte[] data) {
		this.requestCode = requestCode;
		this.payload = payload;
		this.callback = callback;
		this.data = data;
	}
	
	@Override
	public final void onNotification(String event, int code, String data) {
		Logger.log("Service", "receiveNotification " + requestCode + " " + NotificationCenter.getNetworkEventName(code));
		if (event.equals("NETWORK_NOTIFICATION")) {
			NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
			switch (code) {
			case 3:
				Packet packet = new Packet((byte) 0, (byte) 1,
						payload, (byte)(requestCode & 0xFF), callback.hashCode(), this.data);
				ServerConnection.getInstance().sendRequest(packet, callback);	
				break;
			}
		}
	}
}
