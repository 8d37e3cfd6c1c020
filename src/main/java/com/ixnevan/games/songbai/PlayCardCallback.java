/*
 * Handles the reply to the single card sent for action 12. On success the ok array goes to
 * PhomActivity.handlePlayedCard, and the server check timer is started again, balancing the cancel
 * made before sending.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class PlayCardCallback implements ResponseCallback {
	final PhomActionListener callbacksImpl;

	PlayCardCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		PhomActivity.handlePlayedCard(callbacksImpl.activity,
				json.getJsonArray("ok"));

		callbacksImpl.activity.checkServerTimer.start();
	}

	@Override
	public final void onError(String msg, int errorCode) {
		// If the current user held the previous seat, the error is shown at once and submit is
		// re-enabled. Otherwise EnableSubmitAfterErrorTask shows it as a notice on the handler and
		// checks the seat again there.
		if (callbacksImpl.activity.previousSeatId
				.equals(callbacksImpl.activity.app.getCurrentUser().name)) {
			callbacksImpl.activity.showErrorMessage(msg, errorCode);

			callbacksImpl.activity.handler
					.post(new EnableSubmitOnSeatTask(this));

		} else {
			callbacksImpl.activity.handler
					.post(new EnableSubmitAfterErrorTask(this, msg));
		}
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
