/*
 * Handles the reply to the empty type-1 request sent for action 10. Success passes the ok array to
 * PhomActivity.dealCardsToPlayer. Any error is posted as ErrorThenTurnTask, which shows it and may
 * restore state 10.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class TurnResultCallback implements ResponseCallback {

	final PhomActionListener callbacksImpl;

	TurnResultCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		PhomActivity.dealCardsToPlayer(callbacksImpl.activity,
				json.getJsonArray("ok"));
	}

	@Override
	public final void onError(String msg, int errorCode) {
		callbacksImpl.activity.handler.post(new ErrorThenTurnTask(
				this, msg));
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
