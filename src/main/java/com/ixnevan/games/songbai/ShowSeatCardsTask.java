/*
 * Animates one card from the owner seat into row 2 of the player seat, the same move SeatStartTask
 * makes, but with no listener and no lock notify afterward.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

/**
 * Moves a card from the seat that sends it to the melds of another seat.
 */
final class ShowSeatCardsTask implements Runnable {
	final PhomActivity activity;
	final PhomSeat owner;
	final Tile card;
	final PhomSeat player;

	ShowSeatCardsTask(PhomActivity activity, PhomSeat owner, Tile card, PhomSeat player) {
		this.activity = activity;
		this.owner = owner;
		this.card = card;
		this.player = player;
	}

	@Override
	public final void run() {
		if (owner == null || player == null) {
			return;
		}
		try {
			// The source row is -1 for the user's own seat and 0 for other seats.
			activity.cardController.sendCard(owner, owner instanceof PlayerSeat ? -1 : 0, player, card, 2, null,
					activity.isActive);
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@sendCard:" + e.getMessage(), e);
		}
	}
}
