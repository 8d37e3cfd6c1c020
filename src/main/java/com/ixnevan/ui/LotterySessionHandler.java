/*
 * Passes the reply's data.content array to the activity's parseDays; both error callbacks are
 * empty, so a failed request changes nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/** Today's draws by region (data.content). */
final class LotterySessionHandler implements ResponseCallback {
	final LocationDenyActivity activity;

	LotterySessionHandler(LocationDenyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// getJSONArray throws JSONException when content is missing or not an array.
		activity.parseDays(packet.getJsonObject("data").getJSONArray("content"));
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
