/*
 * Passes each packet it receives to the activity's onGamePacket, and a JSONException from that
 * call propagates to the caller. Both error overloads are empty, so failures on this channel
 * produce no feedback.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class GameEventCallback implements ResponseCallback {

	final Poker3CardsActivity activity;

	GameEventCallback(Poker3CardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JsonObjectPacket jo) throws JSONException {
		this.activity.onGamePacket(jo);
	}

	@Override
	public void onError(String message, int start, String main) {
	}

	@Override
	public void onError(String error, int start) {
	}
}
