/*
 * Response handler for action 8's boolean request. Successful replies are handed unchanged to the
 * activity's sessionListener. Errors are shown as a notice through ShowErrorTask2 on the activity
 * handler, and no control state is changed.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ForwardResultCallback implements ResponseCallback {
	final PhomActionListener callbacksImpl;

	ForwardResultCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(JsonObjectPacket json) throws JSONException {
		callbacksImpl.activity.sessionListener.onResponse(json);
	}

	@Override
	public final void onError(String msg, int errorCode) {
		callbacksImpl.activity.handler
				.post(new ShowErrorTask2(this, msg));

	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
