/*
 * Handles the reply to the cards sent for action 11; on success the ok array goes to
 * PhomActivity.postCardUpdate.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class SeatTurnCallback implements ResponseCallback {
	final PhomActionListener callbacksImpl;

	SeatTurnCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		PhomActivity.postCardUpdate(callbacksImpl.activity,
				json.getJsonArray("ok"));
	}

	@Override
	public final void onError(String msg, int errorCode) {
		// Same split as the play-card error path. When the current user held the previous seat,
		// the error is shown here and AdvanceTurnTask restores state 10. Otherwise
		// ErrorThenAdvanceTask shows a notice and checks the seat again when it runs.
		if (callbacksImpl.activity.previousSeatId
				.equals(callbacksImpl.activity.app.getCurrentUser().name)) {
			callbacksImpl.activity.showErrorMessage(msg, errorCode);

			callbacksImpl.activity.handler
					.post(new AdvanceTurnTask(this));
		} else {
			callbacksImpl.activity.handler.post(new ErrorThenAdvanceTask(this,
					msg));
		}
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
