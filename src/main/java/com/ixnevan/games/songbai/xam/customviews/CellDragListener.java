/*
 * Hand-card listener used while a card is dragged over cells. rank records the target cell as the
 * drag index, moves the card from one index to the other in the seat and always returns 0.
 * moveCard only logs.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.util.Log;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;

final class CellDragListener implements HandCardListener {
	final PlayerSeat seat;

	CellDragListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public final int rank(int from, int to) {
		Log.e("PlayerSeat", "Drag over cell #" + to);
		seat.dragHelper.setDragIndex(to);
		seat.moveCard(from, to);
		return 0;
	}

	@Override
	public final void moveCard(CardHandle cardHandle, int to, int offset) {
		Log.e("PlayerSeat", "Drop into an empty cell #" + to);
	}
}
