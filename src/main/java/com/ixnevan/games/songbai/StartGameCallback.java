package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * The reply to the start of a round, handled with the table's other replies.
 */
final class StartGameCallback implements ResponseCallback {
	final PhomActivity activity;

	StartGameCallback(PhomActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// The start reply goes to the activity's general reply handler, like any other reply of
		// the table.
		activity.onResponse(packet);
	}

	@Override
	public final void onError(String message, int code) {
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
