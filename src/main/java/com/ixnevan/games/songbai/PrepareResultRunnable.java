package com.ixnevan.games.songbai;

/**
 * Ends the arranging before the comparison: the board, the timer and the buttons go away.
 */
final class PrepareResultRunnable implements Runnable {
	final MauBinhActivity activity;

	PrepareResultRunnable(MauBinhActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only a seated user leaves arrange mode; the timer, buttons and alerts are cleared for
		// every viewer.
		if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			MauBinhActivity.setArrangeMode(activity, false);
		}
		activity.timer.hide();
		activity.actionControls.setState(-1);
		activity.resultAlert.clearAlerts();
	}
}
