/*
 * Completion listener for the deal animation started by DealCardTask. It adds the dealt tile to
 * the current user's row and clears the selection, wakes one thread waiting on the activity's
 * lock, and then sets the controls to state 11.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.utils.GameException;

final class DealCardCallback2 implements MessageListener {
	final DealCardTask dealCardTask;

	DealCardCallback2(final DealCardTask paramDealCardTask) {
		this.dealCardTask = paramDealCardTask;
	}

	@Override
	public void onMessage(String paramString) {
		try {
			PlayerSeat localPhomSeat = (PlayerSeat) this.dealCardTask.activity.seats
					.get(this.dealCardTask.activity.app.getCurrentUser().name);

			if (localPhomSeat != null) {
				localPhomSeat.addCardToRow(this.dealCardTask.card, -1);

				localPhomSeat.deselectAll();
			}

			// Object.notify requires holding the lock's monitor. A thread blocked in wait on the
			// same lock resumes only after the tile is already in the row.
			synchronized (this.dealCardTask.activity.lock) {
				this.dealCardTask.activity.lock.notify();
			}
			this.dealCardTask.activity.actionControls
					.setState(11);
		} catch (RuntimeException localGameException) {
		}
	}
}
