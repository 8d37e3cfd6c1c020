/*
 * Handles the server reply to the dealer request sent for action 105 in ActivityActionListener. A
 * non-empty message is shown as a notice. After that, the dealer button is re-enabled whether the
 * request succeeded or failed.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ActionResultCallback implements ResponseCallback {

	final ActivityActionListener owner;

	ActionResultCallback(ActivityActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JsonObjectPacket jo) throws JSONException {
		// The first element of the "ok" array carries the optional message, and an empty string
		// shows no notice.
		String message = jo.getJsonArray("ok").getString(0);
		if (message != null && message.length() > 0)
			this.owner.activity.showWeakConnectNotice(message);
		this.owner.activity.runOnUiThread(new EnableControlsOkRunnable(this));
	}

	@Override
	public void onError(String message, int start, String main) {
	}

	@Override
	public void onError(String error, int start) {
		if (error != null && error.length() > 0)
			this.owner.activity.showWeakConnectNotice(error);
		// The error path posts through the activity's handler rather than runOnUiThread, but it
		// ends in the same state: the dealer button is enabled.
		this.owner.activity.handler.post(new EnableControlsErrorRunnable(this));
	}
}
