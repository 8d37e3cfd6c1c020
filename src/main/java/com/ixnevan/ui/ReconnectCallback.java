/*
 * Logs each reply or error for the request sent after reconnecting, tagging the line with the
 * target ip and port; the three-argument error form drops the detail and logs the same text.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

/** The reply to the profile sent after a reconnection to ip:port; nothing waits for it. */
final class ReconnectCallback implements ResponseCallback {
	final LoadingActivity activity;
	/**
	 * ip and port are kept as strings only for the log text.
	 */
	final String ip;
	final String port;

	ReconnectCallback(LoadingActivity activity, String ip, String port) {
		this.activity = activity;
		this.ip = ip;
		this.port = port;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		Logger.debug("LoadingActivity", "Reconnected to " + ip + ":" + port + ": " + packet);
	}

	@Override
	public final void onError(String message, int code) {
		Logger.debug("LoadingActivity", "Reconnect to " + ip + ":" + port + " error: " + code + " " + message);
	}

	@Override
	public final void onError(String message, int code, String detail) {
		onError(message, code);
	}
}
