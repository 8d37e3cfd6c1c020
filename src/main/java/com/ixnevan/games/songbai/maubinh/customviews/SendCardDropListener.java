/*
 * Handles cards dropped on the seat's send zone by logging the card label and checking that the
 * seat has a send-card listener.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.util.Log;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class SendCardDropListener implements HandCardListener {
	final PlayerSeat seat;

	SendCardDropListener(PlayerSeat seat) {
		this.seat = seat;
	}

	@Override
	public void moveCard(CardHandle card, int from, int to) throws GameException {
		// The handle is cast to Tile, so a drop carrying any other handle type throws
		// ClassCastException.
		Tile cardView = (Tile) card;
		Log.e("PlayerSeat","Send card:"+cardView.getLabel());
		// With a listener set, the method returns without doing anything more; with none set, the
		// drop fails with GameException.
		if(this.seat.sendCardListener == null) throw new GameException("SendCardListener is not initiated");
	}

	@Override
	public int rank(int from, int position) {
		// Every position gets the same rank, 0.
		return 0;
	}
	
}
