/*
 * Handles the reply to the name-only request of action 105. On success and on the two-argument
 * error alike, it shows any non-empty message and then re-enables the dealer button on the UI
 * thread.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetRequestCallback implements ResponseCallback {
    final XocDiaActionHandler owner;
	
	BetRequestCallback(XocDiaActionHandler owner) {
		this.owner = owner;
	}
	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		// The notice is the first element of the "ok" array. If that array is empty, getString
		// throws JSONException out of onResponse before the button is re-enabled.
		String notice = response.getJsonArray("ok")
				.getString(0);
		if (notice != null && notice.length() > 0) {
            owner.activity.showNotice(notice);
		}
		owner.activity.runOnUiThread(
                new BetRequestUiTask(this));

	}

	@Override
	public final void onError(String message, int code) {
		if (message != null && message.length() > 0) {
            owner.activity.showNotice(message);
		}
		owner.activity.handler.post(
                new BetRequestRetryTask(this));
	}

	@Override
	public final void onError(String message, int code, String detail) {

	}
}
