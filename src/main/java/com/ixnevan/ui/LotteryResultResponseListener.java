/*
 * Handles the results request: each outcome first turns loading off, then either parses
 * data.content or shows the error message.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class LotteryResultResponseListener implements ResponseCallback {
	final LocationDenyActivity activity;

	LotteryResultResponseListener(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		activity.setLoading(false);
		// getJSONObject throws JSONException when content is missing or not an object; by then
		// loading is already off.
		activity.parseResponse(packet.getJsonObject("data").getJSONObject("content"));
	}

	@Override
	public final void onError(String message, int code) {
		activity.setLoading(false);
		activity.showMessage(message);
	}

	@Override
	public final void onError(String message, int code, String detail) {
		// The detail is dropped, so both error forms behave the same.
		onError(message, code);
	}
}
