/*
 * Shows one message in two places: as an action-controls notice, gated by the activity's isActive
 * flag, and as an animated result alert.
 */
package com.ixnevan.games.songbac;

final class ChipAddTask implements Runnable {
	
	final XocDiaActivity activity;
	final String message;

	ChipAddTask(XocDiaActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
    public final void run() {
        activity.actionControls.showNotice(
                message, activity.isActive);
        activity.resultAlert
                .startAlertAnimation(message);
    }
}
