/*
 * Shows one seat's result: it highlights and marks the given cards, sends chips to the seat with
 * DealCallback to update its cash afterwards, and shows the winner display.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;

final class DealCardsRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final LiengSeat	seat;
	final Tile[]	cards;
	final long	chipsBalance, chipsPot, chipsBet;
	DealCardsRunnable(LiengMauTayActivity activity, Tile[] cards, LiengSeat seat, long chipsBet, long chipsPot, long chipsBalance) {
		this.activity = activity;
		this.seat = seat;
		this.cards = cards;
		this.chipsBalance = chipsBalance;
		this.chipsPot = chipsPot;
		this.chipsBet = chipsBet;
	}

	@Override
	public final void run() {
		// An empty card array skips highlighting and marking, but the chip transfer and winner
		// display still run.
		if (cards.length > 0) {
			activity.cardController.highlightCards(cards);
			seat.markMatchingCards(cards);
		}
		activity.chipController.sendChipToPlayer(seat, chipsBet, chipsPot, new DealCallback(this), activity.isActive);
		seat.showWinner(activity.isActive);
	}
}
