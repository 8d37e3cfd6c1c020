package com.ixnevan.games.songbaibj;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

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
			activity.acknowledgeServerResult(message.getJsonArray("ok"));
		} catch (JSONException e) {
		} catch (GameException e) {
			Logger.error(getClass().getName(), "Erorr:" + e.getMessage(), e);
		}
	}
}
