/*
 * Posted after the no-card-selected error for action 12; it re-enables the submit button so a card
 * can still be chosen and sent.
 */
package com.ixnevan.games.songbai;

final class EnableSubmitTask implements Runnable {
	final PhomActionListener callbacksImpl;

	EnableSubmitTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.actionControls.submitButton.setEnabled(true);
	}
}
