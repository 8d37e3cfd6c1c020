package com.ixnevan.network.api;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/** A request's reply as JSON text, or the error it ended with. */
public abstract class AbstractHttpApiCallback implements ResponseCallback {
	public abstract void handleJSONStringResult(String json, Throwable error);

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		handleJSONStringResult(packet.toString(), null);
	}

	@Override
	public final void onError(String message, int code) {
		handleJSONStringResult(null, new Exception(code + " " + message));
	}

	@Override
	public final void onError(String message, int code, String roundId) {
		onError(message, code);
	}
}
