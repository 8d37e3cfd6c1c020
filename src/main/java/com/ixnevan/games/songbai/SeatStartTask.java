/*
 * Runs the animated card move for a send, looking both seats up by name, and makes sure the
 * waiting push thread gets a wake-up whether or not the move starts.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

/**
 * Moves the card a player sent from his hand to the melds of the receiving seat.
 */
final class SeatStartTask implements Runnable {
	final PhomActivity activity;
	final String targetId;
	final String ownerId;
	final Tile card;
	final int phase;

	SeatStartTask(PhomActivity activity, String targetId, String ownerId, Tile card, int phase) {
		this.activity = activity;
		this.targetId = targetId;
		this.ownerId = ownerId;
		this.card = card;
		this.phase = phase;
	}

	@Override
	public final void run() {
		PhomSeat owner = (PhomSeat) activity.seats.get(ownerId);
		PhomSeat target = (PhomSeat) activity.seats.get(targetId);
		try {
			if (owner != null && target != null) {
				// The early return leaves the notify to the LockNotifyListener passed to the move.
				// A missing seat or a GameException falls through to the notify below. The user's
				// seat uses source row -1, other seats row 0.
				activity.cardController.sendCard(owner, owner instanceof PlayerSeat ? -1 : 0, target, card, 2,
						new LockNotifyListener(activity), activity.isActive);
				return;
			}
		} catch (GameException e) {
			Logger.error("PhomActivity", "Error@sendCard:" + e.getMessage(), e);
		}
		synchronized (activity.lock) {
			activity.lock.notify();
		}
	}
}
