/*
 * Response handler for the type-7 request sent for action 14. A reply's ok array goes to
 * PhomActivity.handleGameEnd. An error is shown with its code, and then ShowTurnPromptTask sets
 * the controls to state 15 on the handler.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class DisplayErrorCallback implements ResponseCallback {

	final PhomActionListener callbacksImpl;

	DisplayErrorCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		PhomActivity.handleGameEnd(callbacksImpl.activity,
				json.getJsonArray("ok"));
	}

	@Override
	public final void onError(String msg, int errorCode) {
		callbacksImpl.activity.showErrorMessage(msg, errorCode);
		callbacksImpl.activity.handler
				.post(new ShowTurnPromptTask(this));
	}

	@Override
	public final void onError(String msg, int errorCode, String paramVarArgs) {
	}
}
