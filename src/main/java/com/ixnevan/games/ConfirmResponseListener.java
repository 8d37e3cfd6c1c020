/*
 * Receives the table request reply and hands the first string of its "ok" array to the UI thread
 * for display. A two-argument error is shown as a notice, and the three-argument form is ignored.
 */
package com.ixnevan.games;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ConfirmResponseListener implements ResponseCallback {
	final ConfirmClickListener owner;

	ConfirmResponseListener(ConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		final String text = response.getJsonArray("ok").getString(0);
		this.owner.activity.runOnUiThread(new ConfirmResponseRunnable(this, text));
	}

	@Override
	public final void onError(String message, int code) {
		owner.activity.showNotice(message);
	}

	@Override
	public final void onError(String data, int code, String message) {
	}
}
