/*
 * Sets the action controls to state 11 when run, with no check on the seat or the user.
 */
package com.ixnevan.games.songbai;

final class ShowPlayerTurnTask implements Runnable {
	final PhomActivity activity;

	ShowPlayerTurnTask(final PhomActivity paramPhomActivity) {
		this.activity = paramPhomActivity;
	}

	@Override
	public void run() {
		activity.actionControls.setState(11);
	}
}
