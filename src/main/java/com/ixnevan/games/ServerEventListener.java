/*
 * Passes server responses straight to activity.onResponse on whichever thread delivers them. A
 * two-argument error hides the loading indicator and shows its message on the UI thread; the
 * three-argument error is ignored.
 */
package com.ixnevan.games;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ServerEventListener implements ResponseCallback {
	final GameActivity activity;

	ServerEventListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		activity.onResponse(response);
	}

	@Override
	public final void onError(String message, int code) {
		activity.setLoadingVisible(false);
		activity.runOnUiThread(new ServerMessageRunnable(this, message));
	}

	@Override
	public final void onError(String data, int code, String message) {
	}
}
