/*
 * Hands the packet's "ok" JSON array to the activity's onPlainActionResult. If that key cannot be
 * read as an array, the JSONException is caught and no result is delivered.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class AckResponseRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonObjectPacket	message;
	AckResponseRunnable(LiengMauTayActivity activity, JsonObjectPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			activity.onPlainActionResult(message.getJsonArray("ok"));
		} catch (JSONException e) {
		}
	}
}
