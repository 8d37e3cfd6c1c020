/*
 * Stops the seat whose player id is at index 0 of the packet; if that id cannot be read, the stack
 * trace is printed.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONException;

final class SeatResetRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonArrayPacket	message;
	SeatResetRunnable(LiengMauTayActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		try {
			activity.seats.get(message.getString(0)).onStop();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
