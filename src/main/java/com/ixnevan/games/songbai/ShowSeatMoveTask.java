/*
 * Replaces row 1 of each listed seat with the cards sent for it, walking the [player, cards]
 * entries in order.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lays out the discarded cards of every seat again after a move: one [player, cards] entry a seat.
 */
final class ShowSeatMoveTask implements Runnable {
	final PhomActivity activity;
	final String ownerId;
	final JSONArray seatCards;

	ShowSeatMoveTask(PhomActivity activity, String ownerId, JSONArray seatCards) {
		this.activity = activity;
		this.ownerId = ownerId;
		this.seatCards = seatCards;
	}

	@Override
	public final void run() {
		// One try wraps the whole loop, so a bad entry stops the seats after it from updating,
		// while earlier seats keep their new rows.
		try {
			for (int i = 0; i < seatCards.length(); i++) {
				JSONArray entry = seatCards.getJSONArray(i);
				PhomSeat seat = (PhomSeat) activity.seats.get(entry.getString(0));
				if (seat != null) {
					// Clearing first makes the row match the packet instead of growing: a row of 3
					// cards with an entry of 4 ends with 4.
					seat.clearRow(1);
					seat.addCardsToRow(Tile.parseAll(entry.getJSONArray(1)), 1);
				}
			}
		} catch (JSONException e) {
			Logger.error("PhomActivity", "Error@seatCards:" + e.getMessage(), e);
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@seatCards:" + e.getMessage(), e);
		}
	}
}
