/*
 * Hand-card listener for dropping a card onto a seat. moveCard adds the dropped handle to the
 * seat's hidden cards, toggles the card at the source index and then renumbers the group. rank
 * always returns 0.
 */
package com.ixnevan.games.songbai.xam.customviews;

import com.ixnevan.object.Tile;
import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.utils.GameException;

final class CellDropListener implements HandCardListener {
	final PlayerSeat seat;

	CellDropListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final int rank(int from, int to) {
		return 0;
	}

	@Override
	public final void moveCard(CardHandle paramCardHandle, int from, int offset)
			throws GameException {
		// The handle must be a Tile, or this cast throws ClassCastException.
		seat.addHiddenCard((Tile) paramCardHandle);
		seat.cardGroup.toggleCard(from);
		// Runs after the toggle, so the toggle still uses the index as it was before renumbering.
		seat.cardGroup.updateIndices();
	}
}
