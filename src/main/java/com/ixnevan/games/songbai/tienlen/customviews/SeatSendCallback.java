/*
 * Listener for sending a card out of the seat's hand. rank never reorders and always returns 0.
 * moveCard sends the tile first, and only then removes the view at fromIndex and renumbers the
 * row, so a GameException leaves the row unchanged.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class SeatSendCallback implements HandCardListener {
	final PlayerSeat seat;
	
	SeatSendCallback(PlayerSeat seat) {
		this.seat = seat;
	}
	
	@Override
	public final int rank(int source, int destination) {
		return 0;
	}

	@Override
	public final void moveCard(CardHandle card, int fromIndex, int toIndex) throws GameException {
		PlayerSeat.sendCard(seat, (Tile)card);
		seat.cardRowController.removeCard(seat.cardRowController.getCard(fromIndex));
		seat.cardRowController.updateIndices();
	}
}
