package com.ixnevan.games.songbai;

/**
 * When the time to arrange runs out, hands in the user's cards as they lie.
 */
final class AutoMoveRunnable implements Runnable {
	final MauBinhActivity activity;

	AutoMoveRunnable(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The timeout acts only while a round runs, the controls have a callback and the user is
		// seated. Action 4 hands the cards in.
		if (activity.gameRunning && activity.actionControls.callback != null
				&& activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			activity.actionControls.callback.onAction(4, 0L);
		}
	}
}
