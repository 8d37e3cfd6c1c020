/*
 * Sends the card the user dropped as a discard request, whose reply goes to a PlayCardCallback
 * wrapping a PhomActionListener.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.http.CardRequest;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

/**
 * Discards the card the user dropped on the send zone.
 */
final class SendCardListener implements com.ixnevan.games.songbai.maubinh.customviews.SendCardListener {
	final PhomActivity activity;

	SendCardListener(PhomActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCardSent(Tile card) {
		// The server check timer is cancelled before the request is built, so it stays cancelled
		// even if building fails.
		activity.checkServerTimer.cancel();
		try {
			CardRequest.sendCard(new PlayCardCallback(new PhomActionListener(activity)), card);
		} catch (JSONException e) {
			Logger.error("PhomActivity", "Error@sendCard:" + e.getMessage(), e);
		}
	}
}
