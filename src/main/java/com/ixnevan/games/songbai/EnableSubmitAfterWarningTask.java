/*
 * Posted after the too-many-cards error for action 12; it re-enables the submit button through the
 * handler so the user can choose again.
 */
package com.ixnevan.games.songbai;

final class EnableSubmitAfterWarningTask implements Runnable {
	final PhomActionListener callbacksImpl;

	EnableSubmitAfterWarningTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.actionControls.submitButton.setEnabled(true);
	}
}
