package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

/**
 * Moves the card a player discarded from his hand to his row of discarded cards, then wakes the push thread.
 */
final class ApplyMoveTask implements Runnable {
	final PhomActivity activity;
	final PhomSeat seat;
	final Tile card;

	ApplyMoveTask(PhomActivity activity, PhomSeat seat, Tile card) {
		this.activity = activity;
		this.seat = seat;
		this.card = card;
	}

	@Override
	public final void run() {
		seat.onStop();
		try {
			// The second argument is -1 for the user's own seat and 0 for any other seat.
			activity.cardController.sendCard(seat, seat instanceof PlayerSeat ? -1 : 0, seat, card, 1,
					new LockNotifyListener(activity), activity.isActive);
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@discard:" + e.getMessage(), e);
			// When the move fails, the push thread is still woken, so it does not keep waiting for
			// a move that will not come.
			synchronized (activity.lock) {
				activity.lock.notify();
			}
		}
	}
}
