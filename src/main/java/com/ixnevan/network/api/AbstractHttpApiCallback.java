package com.ixnevan.network.api;

import android.os.Handler;
import android.os.Looper;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

/**
 * A request's reply as JSON text, or the error it ended with, handed to the UI thread as an HTTP
 * API's answer is (its callers show it on their views).
 */
public abstract class AbstractHttpApiCallback implements ResponseCallback {
	/**
	 * Bound to the main looper, so handleJSONStringResult always runs on the UI thread, whatever
	 * thread delivers the reply.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public abstract void handleJSONStringResult(String json, Throwable error);

	@Override
	public final void onResponse(JsonObjectPacket packet) {
		// The packet is turned into text on the delivering thread. The error is null on success.
		handler.post(new HttpResultRunnable(this, packet.toString(), null));
	}

	@Override
	public final void onError(String message, int code) {
		// The json is null on failure. Code 404 with "Not found" gives the error text "404 Not
		// found".
		handler.post(new HttpResultRunnable(this, null, new Exception(code + " " + message)));
	}

	@Override
	public final void onError(String message, int code, String roundId) {
		// The round id is dropped.
		onError(message, code);
	}
}
