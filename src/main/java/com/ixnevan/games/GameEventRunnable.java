package com.ixnevan.games;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;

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
			owner.activity.handleGameEvent(data);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		catch (GameException e) {
			e.printStackTrace();
		}
	}
}
