/*
 * Posted by PlayCardCallback after it has shown the error itself for the current user's seat; all
 * it does is re-enable the submit button.
 */
package com.ixnevan.games.songbai;

final class EnableSubmitOnSeatTask implements Runnable {
	final PlayCardCallback playCardCallback;

	EnableSubmitOnSeatTask(final PlayCardCallback paramPlayCardCallback) {
		this.playCardCallback = paramPlayCardCallback;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.playCardCallback.callbacksImpl.activity;

		phomActivity.actionControls.submitButton.setEnabled(true);
	}
}
