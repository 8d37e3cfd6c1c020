/*
 * Response callback that reads element 0 of the reply's ok array as a long and stores it as the
 * application's cash; both error callbacks do nothing.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/** The user's balance (MWE 0 `ok:[balance]`), kept in the application. */
final class FetchConfigCallback implements ResponseCallback {
	final BaseActivity activity;

	FetchConfigCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// A missing ok array or a non-numeric value throws JSONException to the caller.
		activity.app.setCash(packet.getJsonArray("ok").getLong(0));
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
