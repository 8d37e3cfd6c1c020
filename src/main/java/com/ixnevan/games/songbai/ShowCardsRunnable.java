package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

import java.util.Enumeration;

/**
 * Turns every hand face up before the comparison; the user's cards are laid out in the order he set them.
 */
final class ShowCardsRunnable implements Runnable {
	final MauBinhActivity activity;
	final Tile[] playerCards;

	ShowCardsRunnable(MauBinhActivity activity, Tile[] playerCards) {
		this.activity = activity;
		this.playerCards = playerCards;
	}

	@Override
	public final void run() {
		Enumeration<SeatGeneral> elements = activity.seats.elements();
		while (elements.hasMoreElements()) {
			MauBinhSeat seat = (MauBinhSeat) elements.nextElement();
			if (seat instanceof PlayerSeat) {
				// An empty arrangement leaves the user's seat as it is.
				if (playerCards.length > 0) {
					((PlayerSeat) seat).hideCards(playerCards);
				}
			} else if (seat.active) {
				seat.setCardsVisible(true);
			}
		}
		// laying the user's cards back on his seat takes away the arranging buttons
		activity.actionControls.setState(-1);
	}
}
