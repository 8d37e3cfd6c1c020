/*
 * Hands successful responses to the activity's onResponse and shows errors from the detailed
 * onError overload, ignoring the two-argument overload. A JSONException from onResponse propagates
 * to the caller.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class GameDataCallback implements ResponseCallback {
	final BaiCaoActivity salmon;

	GameDataCallback(BaiCaoActivity activity) {
		salmon = activity;
	}

	@Override
	public void onResponse(JsonObjectPacket packet) throws JSONException {
		salmon.onResponse(packet);
	}

	@Override
	public void onError(String message, int code, String detail) {
		salmon.showErrorMessage(message, code);
	}

	@Override
	public void onError(String message, int code) {
	}
}
