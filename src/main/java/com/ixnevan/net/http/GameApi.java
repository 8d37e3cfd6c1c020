package com.ixnevan.net.http;

import com.ixnevan.net.ResponseCallback;

import org.json.JSONArray;

/** A game's info for its tile: where it opens and with what. */
public final class GameApi extends ApiClient {
	public static void getGameInfo(ResponseCallback callback, String game) {
		// The body has the same form as send() builds: a one-element array holding the game.
		sendBytes(encodeString(new JSONArray().put(game).toString()), CommandCodes.HME, 1, callback);
	}
}
