/*
 * Handles the reply to action 7's boolean request. Success is handed unchanged to the activity's
 * sessionListener. An error is shown with its code and a NoOpCallbackTask is posted, so no control
 * state changes.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class SimpleForwardCallback implements ResponseCallback {
	final PhomActionListener callbacksImpl;

	SimpleForwardCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		callbacksImpl.activity.sessionListener.onResponse(json);
	}

	@Override
	public final void onError(String msg, int errorCode) {
		callbacksImpl.activity.showErrorMessage(msg, errorCode);
		callbacksImpl.activity.handler
				.post(new NoOpCallbackTask(this));

	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
