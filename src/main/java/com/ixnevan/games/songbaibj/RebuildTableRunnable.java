package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.liengmau.customviews.LiengMauTaySeat;
import com.ixnevan.object.Card;
import com.ixnevan.utils.GameException;

import java.util.ArrayList;

final class RebuildTableRunnable implements Runnable {
	final LiengMauTaySeat					seat;
	final ArrayList<Card>					cards;
	final String							status, note, playerName;
	final int								position;
	final long								chips, bet;
	final LiengMauTayActivity				activity;

	RebuildTableRunnable(LiengMauTayActivity activity, LiengMauTaySeat seat, ArrayList<Card> cards, String status, int position, String playerName, long chips, long bet, String note) {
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
		activity.showAlert("");

		seat.resetCards();

		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).isFaceUp()) {
				seat.addCardToSeat(cards.get(i), false, true);
			} else {
				seat.addCardToSeat(cards.get(i), true, true);
			}
		}

		seat.showMessage(status);

		try {
			activity.applyPlayerAction(activity.app.getCurrentUser().name, position, playerName, chips, bet, false);
			activity.markPlayerFolded(note);
			activity.onSeatsReady();
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
