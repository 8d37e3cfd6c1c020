/*
 * Drag listener for a seat's hand. rank fires when a card is dragged over a cell; it records the
 * destination as the drag index before swapping source and destination, and always returns 0.
 * moveCard hands the card to the seat's dropCard and ignores both indices.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.util.Log;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;

final class SeatDragCallback implements HandCardListener {
	final PlayerSeat seat;
	
	SeatDragCallback(PlayerSeat seat) {
		this.seat = seat;
	}
	
	@Override
	public final int rank(int source, int destination) {
		Log.e("PlayerSeat", "Drag over cell #" + destination);
		seat.dragController.setDragIndex(destination);
		seat.switchCards(source, destination);
		return 0;
	}

	@Override
	public final void moveCard(CardHandle card, int fromIndex, int toIndex) {
		Log.e("PlayerSeat", "Drop into an empty cell #" + toIndex);
		seat.dropCard(card);
	}
}
