/*
 * Passes a match's markets array (data.content) to MatchActivity.onMarketsLoaded; a two-argument
 * error hides the loading indicator and shows the message with its code.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class MatchMarketsCallback implements ResponseCallback {
	final MatchActivity activity;

	MatchMarketsCallback(MatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		// getJSONArray throws JSONException when content is absent or not an array, and the
		// exception leaves onResponse.
		activity.onMarketsLoaded(response.getJsonObject("data").getJSONArray("content"));
	}

	@Override
	public final void onError(String message, int code) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String extra) {
	}
}
