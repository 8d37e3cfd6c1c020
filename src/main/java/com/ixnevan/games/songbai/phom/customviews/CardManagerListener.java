package com.ixnevan.games.songbai.phom.customviews;

import android.util.Log;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;

/**
 * Moves the cards of the hand aside while a dragged card passes over them.
 */
final class CardManagerListener implements HandCardListener {
	final PlayerSeat seat;

	CardManagerListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final int rank(int from, int to) {
		Log.e("PlayerSeat", "Drag over cell #" + to);
		// The seat's reorder result is returned as the rank.
		return seat.reorderCards(from, to);
	}

	@Override
	public final void moveCard(CardHandle card, int from, int to) {
		Log.e("PlayerSeat", "Drop into an empty cell #" + to);
		// A drop into an empty cell only rebuilds the card index; from and to are not looked at.
		seat.cardManager.rebuildIndex();
	}
}
