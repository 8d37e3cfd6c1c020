/*
 * Reads a single long from index 0 of the reply's "ok" array and passes it to the lobby's
 * onMoneyChanged on the UI thread; both error callbacks do nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class LobbyCallback implements ResponseCallback {
	final BaseLobby lobby;
	
	LobbyCallback(final BaseLobby lobby) {
		this.lobby = lobby;
	}
	
	@Override
	public final void onResponse(final JsonObjectPacket result) throws JSONException {
		final JSONArray params = result.getJsonArray("ok");
		this.lobby.runOnUiThread(new LobbyValueRunnable(this, params.getLong(0)));
	}
	
	@Override
	public final void onError(final String er, final int sv, final String sig) {
	}
	@Override
	public final void onError(final String er, final int sv) {
	}
}
