/*
 * Passes the packet's "ok" array to onBetActionResult. If that key cannot be read as an array, the
 * error is logged and no result is delivered.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ProcessResponseRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonObjectPacket	message;
	ProcessResponseRunnable(LiengMauTayActivity activity, JsonObjectPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			activity.onBetActionResult(message.getJsonArray("ok"));
		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Erorr@processServerResponse:" + e.getMessage(), e);
		}
	}
}
