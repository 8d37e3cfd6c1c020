/*
 * Posted for every error on the action-10 request through TurnResultCallback. It shows the message
 * as a notice. If previousSeatId names the current user, it returns the controls to state 10 with
 * the selection indicator on.
 */
package com.ixnevan.games.songbai;

final class ErrorThenTurnTask implements Runnable {
	final TurnResultCallback turnResultCallback;
	final String val$msg;

	ErrorThenTurnTask(
			final TurnResultCallback paramAnonymousTurnTurnResultCallback,
			String paramString) {
		this.turnResultCallback = paramAnonymousTurnTurnResultCallback;
		val$msg = paramString;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.turnResultCallback.callbacksImpl.activity;

		phomActivity.showNotice(val$msg);

		if (phomActivity.previousSeatId.equals(phomActivity.app.getCurrentUser().name)) {
			phomActivity.actionControls.setState(10);

			phomActivity.cardController.showSelectIndicator(true);
		}
	}
}
