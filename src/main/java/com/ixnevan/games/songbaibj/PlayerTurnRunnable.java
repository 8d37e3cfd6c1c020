/*
 * Puts the action controls into state 104 before applying the player's cards from the packet array
 * at index 1, so the state change happens even if reading that array fails.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class PlayerTurnRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final JsonArrayPacket	message;
	PlayerTurnRunnable(LiengMauTayActivity activity, JsonArrayPacket message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		activity.actionControls.setState(104);

		try {
			activity.applyPlayerCards(message.getJsonArray(1));
		} catch (JSONException e) {
			Logger.error(getClass().getName(), "Error@394:" + e.getMessage(), e);
		}
	}
}
