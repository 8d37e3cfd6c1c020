/*
 * Deals a queue of tiles to a seat one animation at a time. Each completion adds the head tile to
 * the row, removes it, and starts the next animation with this same listener, so the queue drains
 * in order. Once the queue is empty, one thread waiting on the activity's lock is notified.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

import java.util.Vector;

final class SeatCardQueueCallback implements MessageListener {
	final PhomActivity activity;
	final PlayerSeat seat;
	final Vector pending;

	SeatCardQueueCallback(PhomActivity activity, PlayerSeat seat,
			Vector pending) {
		this.activity = activity;
		this.seat = seat;
		this.pending = pending;
	}

	@Override
	public void onMessage(String message) {
		try {
			// The queue must be non-empty on each call; firstElement on an empty Vector throws,
			// and that exception is caught below.
			this.seat.addCardToRow((Tile) this.pending.firstElement(), -1);

			this.pending.removeElementAt(0);

			// With 3 pending tiles, three completions add them in order, and only the third
			// reaches the notify branch.
			if (!this.pending.isEmpty()) {
				this.activity.cardController
						.sendShowCardTo((Tile) this.pending.firstElement(),
								this.activity.seats
										.get(this.activity.app.getCurrentUser().name),
								this, true, this.activity.isActive);
			} else {
				synchronized (this.activity.lock) {
					this.activity.lock.notify();
				}
			}
		} catch (RuntimeException localGameException) {
		}
	}
}
