/*
 * Handles the server's answer to a match bet. An accepted bet takes the stored amount off the
 * current user's balance. A reply, accepted or not, or a two-argument error shows a message on the
 * UI thread through MatchBetMessageRunnable.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class MatchBetCallback implements ResponseCallback {
	final MatchBetActivity activity;
	final long amount;

	MatchBetCallback(MatchBetActivity activity, long amount) {
		this.activity = activity;
		this.amount = amount;
	}

	/** content = {error_code, msg}; an accepted bet is taken from the balance */
	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		JSONObject content = response.getJsonObject("data").getJSONObject("content");
		// Any non-zero error_code leaves the balance as it was, and msg is still shown.
		if (content.getInt("error_code") == 0) {
			activity.app.getCurrentUser().money -= amount;
		}
		activity.runOnUiThread(new MatchBetMessageRunnable(activity, content.getString("msg")));
	}

	@Override
	public final void onError(String message, int code) {
		activity.runOnUiThread(new MatchBetMessageRunnable(activity, message));
	}

	@Override
	public final void onError(String message, int code, String extra) {
	}
}
