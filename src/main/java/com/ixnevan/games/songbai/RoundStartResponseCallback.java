package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * The reply to drawing a card by a tap on the deck: the card drawn is dealt to the user.
 */
final class RoundStartResponseCallback implements ResponseCallback {
	/**
	 * The activity is reached through the deck-tap callback, so both act on the same table.
	 */
	final RoundStartCallback callback;

	RoundStartResponseCallback(RoundStartCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// The cards of the reply's "ok" array are dealt to the user's seat of that activity.
		PhomActivity.dealCardsToPlayer(callback.activity, packet.getJsonArray("ok"));
	}

	@Override
	public final void onError(String message, int code) {
		callback.activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
