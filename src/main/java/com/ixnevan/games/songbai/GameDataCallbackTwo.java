/*
 * Behaves like GameDataCallback: responses go to the activity's onResponse, detailed errors become
 * an error message, and two-argument errors are dropped. A JSONException from onResponse
 * propagates to the caller.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class GameDataCallbackTwo implements ResponseCallback {
	final BaiCaoActivity postAction;

	GameDataCallbackTwo(BaiCaoActivity activity) {
		postAction = activity;
	}

	@Override
	public void onResponse(JsonObjectPacket packet) throws JSONException {
		postAction.onResponse(packet);
	}

	@Override
	public void onError(String message, int code, String detail) {
		postAction.showErrorMessage(message, code);
	}

	@Override
	public void onError(String message, int code) {
	}
}
