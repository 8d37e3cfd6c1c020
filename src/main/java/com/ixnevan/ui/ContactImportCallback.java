/*
 * Handles the server reply to an invite sent from the contact screen, reaching the activity
 * through the runnable and callback chain. A reply with "ok" posts a toast of its first string to
 * the second handler. A reply without "ok" is ignored, and a two-argument error goes to
 * showErrorMessage with its code.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class  ContactImportCallback implements ResponseCallback {
	final ContactGameRunnable callback;
	
	ContactImportCallback(ContactGameRunnable c) {
		callback = c;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		if (packet.hasKey("ok")) {
			final JSONArray array = packet.getJsonArray("ok");
			callback.callback.activity.handler2.post(new ShowImportResultToastRunnable(this, array));
		}
	}

	@Override
	public final void onError(String s, int i, String s1) {
	}

	@Override
	public final void onError(String message, int code) {
		callback.callback.activity.showErrorMessage(message, code);
	}
}
