/*
 * Adds the arrived face-up card to its seat, if that seat exists. It notifies the dealing thread
 * waiting on the activity's lock once the arriving seat id equals the last id in deskId.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.baicao.customviews.PlayerSeat;
import com.ixnevan.utils.Logger;

final class SendCardCallback implements MessageListener {
	final SendCardRunnable parent;

	SendCardCallback(SendCardRunnable runnable) {
		parent = runnable;
	}

	@Override
	public void onMessage(String seatId) {
		PlayerSeat seat = ((PlayerSeat)parent.activity.seats.get(seatId));
		if(seat != null) {
			seat.addCard(parent.card, false, true);
		}

		try {
			// the last seat in the list releases the waiting dealing thread
			if(seatId.equals((String) parent.deskId.get(parent.deskId.size() - 1))) {
				synchronized(parent.activity.lock) {
					parent.activity.lock.notify();
				}
			}
		}
		catch(Exception e) {
			// An empty deskId makes get(-1) throw; this catch still notifies the lock, so the
			// waiting thread is released.
			Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
			synchronized(parent.activity.lock) {
				parent.activity.lock.notify();
			}
		}
	}
}
