package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.ui.R;

import android.view.View;

/**
 * Marks the player who owns the table now; when it is the user, he gets the start button and the lock.
 */
final class PlayerJoinTask implements Runnable {
	final PhomActivity activity;
	final String ownerId;

	PlayerJoinTask(PhomActivity activity, String ownerId) {
		this.activity = activity;
		this.ownerId = ownerId;
	}

	@Override
	public final void run() {
		// ownerId may name no seat here; then nothing is highlighted, but the user checks below
		// still run.
		PhomSeat seat = (PhomSeat) activity.seats.get(ownerId);
		if (seat != null) {
			seat.setHighlighted(true);
			seat.setDealer(true);
		}
		if (ownerId.equals(activity.app.getCurrentUser().name)) {
			// While a round runs the start button (state 13) is not offered; the lock button still
			// is.
			if (!activity.gameRunning) {
				activity.actionControls.setState(13);
			}
			activity.lockButton.setVisibility(View.VISIBLE);
			// A nonzero dealerIndex shows the locked icon, zero the unlocked one.
			activity.lockButton.setImageResource(activity.dealerIndex != 0 ? R.drawable.gameiconlock : R.drawable.gameiconunlock);
		}
	}
}
