/*
 * Restores one seat on the UI side: it stops the seat, clears the message line, resets and re-adds
 * each card, and shows the status. It then applies the local user's action with the stored
 * position, name, chips and bet, selects the seat named by note, and refreshes progress.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.liengmau.customviews.LiengMauTaySeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class RebuildTableRunnable implements Runnable {
	final LiengMauTaySeat					seat;
	final ArrayList<Tile>					cards;
	final String							status, note, playerName;
	final int								position;
	final long								chips, bet;
	final LiengMauTayActivity				activity;

	RebuildTableRunnable(LiengMauTayActivity activity, LiengMauTaySeat seat, ArrayList<Tile> cards, String status, int position, String playerName, long chips, long bet, String note) {
		this.activity = activity;
		this.seat = seat;
		this.cards = cards;
		this.status = status;
		this.position = position;
		this.playerName = playerName;
		this.chips = chips;
		this.bet = bet;
		this.note = note;
	}

	@Override
	public final void run() {
		seat.onStop();
		activity.showMessageOnUi("");

		seat.resetCards();

		for (int i = 0; i < cards.size(); i++) {
			// Empty cards are added with the first flag false and all others with it true; list
			// order is kept.
			if (cards.get(i).isEmpty()) {
				seat.addCardToSeat(cards.get(i), false, true);
			} else {
				seat.addCardToSeat(cards.get(i), true, true);
			}
		}

		seat.showMessage(status);

		activity.applyPlayerAction(activity.app.getCurrentUser().name, position, playerName, chips, bet, false);
		activity.setSelectedSeatId(note);
		activity.onProgressTick();
	}
}
