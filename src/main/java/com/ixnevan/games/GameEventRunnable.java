/*
 * Delivers one game packet to the activity on the UI thread. A JSONException while handling it is
 * printed, and the packet is dropped rather than rethrown.
 */
package com.ixnevan.games;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class GameEventRunnable implements Runnable {
	final JsonObjectPacket data;
	final GameEventListener owner;

	GameEventRunnable(GameEventListener owner, JsonObjectPacket data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		try {
			owner.activity.onGamePacket(data);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
