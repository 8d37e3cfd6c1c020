/*
 * Parses the taken cards from a JSON array and adds them to row 3 of the given seat, the row
 * ShowPacketTask removes them from once they are laid in a meld.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Puts the cards a player took from the table into his row of taken cards.
 */
final class ShowPlayerMoveTask implements Runnable {
	final PhomActivity activity;
	final JSONArray cards;
	final String ownerId;
	final PhomSeat player;

	ShowPlayerMoveTask(PhomActivity activity, JSONArray cards, String ownerId, PhomSeat player) {
		this.activity = activity;
		this.cards = cards;
		this.ownerId = ownerId;
		this.player = player;
	}

	@Override
	public final void run() {
		try {
			// A parse or placement error is logged and the cards are not shown. The seat is used
			// as passed in, with no lookup by ownerId.
			player.addCardsToRow(Tile.parseAll(cards), 3);
		} catch (JSONException e) {
			Logger.error("PhomActivity", "Error@takeCards:" + e.getMessage(), e);
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@takeCards:" + e.getMessage(), e);
		}
	}
}
