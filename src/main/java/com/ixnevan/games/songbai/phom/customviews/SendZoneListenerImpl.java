package com.ixnevan.games.songbai.phom.customviews;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

/**
 * Sends the card dropped on the send zone and takes its cell out of the hand, when the user may discard.
 */
final class SendZoneListenerImpl implements HandCardListener {
	final PlayerSeat seat;

	SendZoneListenerImpl(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final int rank(int from, int to) {
		return 0;
	}

	@Override
	public final void moveCard(CardHandle card, int from, int to) throws GameException {
		// a drop is a discard: while the Discard button can't be pressed (another's turn) the card goes back to the hand
		ButtonProgress discard = ((GameActionControlsPhom) seat.actionControls).submitButton;
		if (!discard.isShown() || !discard.isEnabled()) {
			throw new GameException("It is not your turn");
		}
		// The card is sent before its cell leaves the hand; a refusal above throws first and
		// leaves the hand as it was.
		PlayerSeat.sendCard(seat, (Tile) card);
		// the cell lent its card to the drag: it gets it back to be taken out of the hand
		CardView cell = seat.cardManager.getCard(from);
		cell.setCard((Tile) card);
		seat.cardManager.removeCard(cell);
		// Renumbered after the removal so later drags refer to the right cells.
		seat.cardManager.updateIndices();
	}
}
