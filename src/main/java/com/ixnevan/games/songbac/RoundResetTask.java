/*
 * Stops the timer, disables the seats in the seat holder view and refreshes the action buttons, in
 * that order.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;

final class RoundResetTask implements Runnable {
	
	final XocDiaActivity activity;

	RoundResetTask(XocDiaActivity activity) {
		this.activity = activity;
	}
    public final void run() {
        activity.stopTimer();
        ((SongBacSeatHolderView) activity.seatHolderView)
                .setSeatsEnabled(false);
        activity.updateActionButtons();
    }
}
