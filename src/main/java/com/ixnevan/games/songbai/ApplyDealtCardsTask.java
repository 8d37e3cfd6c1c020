/*
 * Replaces the current user's dealt row with the tiles parsed from a JSON array and then enables
 * the submit button. Any exception, including a parse failure, stops the work at the step where it
 * happened.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

import org.json.JSONArray;

final class ApplyDealtCardsTask implements Runnable {
	final PhomActivity activity;
	final JSONArray array;

	ApplyDealtCardsTask(final PhomActivity paramPhomActivity,
			JSONArray paramJSONObject) {
		this.activity = paramPhomActivity;
		this.array = paramJSONObject;
	}

	@Override
	public void run() {
		try {
			Tile[] cards = Tile.parseAll(this.array);
			PlayerSeat localPhomSeat = (PlayerSeat) this.activity.seats
					.get(this.activity.app.getCurrentUser().name);

			// With no seat for the current user the row is left alone and the submit button keeps
			// its state.
			if (localPhomSeat != null) {
				// Read before the row is cleared and refilled; each tile listed here has its card
				// view removed after the new tiles are added.
				ArrayList preCards = localPhomSeat.getDealtCards();

				localPhomSeat.clearRow(-1);

				localPhomSeat.addCardsToRow(cards, -1);

				for (int i = 0; i < preCards.size(); ++i) {
					localPhomSeat.removeCardView((Tile) preCards.get(i));
				}

				this.activity.actionControls.submitButton
						.setEnabled(true);
			}
		} catch (Exception localException) {
		}
	}
}
