/*
 * Posted from PlayCardCallback's error path when the current user did not hold the previous seat.
 * It shows the message as a notice and re-enables submit only if previousSeatId names the current
 * user at the moment it runs.
 */
package com.ixnevan.games.songbai;

final class EnableSubmitAfterErrorTask implements Runnable {
	final PlayCardCallback playCardCallback;
	final String val$msg;

	EnableSubmitAfterErrorTask(
			final PlayCardCallback paramAnonymousPlayCardCallback,
			String paramString) {
		this.playCardCallback = paramAnonymousPlayCardCallback;
		val$msg = paramString;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.playCardCallback.callbacksImpl.activity;

		phomActivity.showNotice(val$msg);

		if (phomActivity.previousSeatId.equals(phomActivity.app.getCurrentUser().name)) {
			phomActivity.actionControls.submitButton.setEnabled(true);
		}
	}
}
