/*
 * Posted by DisplayErrorCallback after an error on the action-14 request has been shown; it moves
 * the action controls to state 15.
 */
package com.ixnevan.games.songbai;

final class ShowTurnPromptTask implements Runnable {
	final DisplayErrorCallback displayErrorCallback;

	ShowTurnPromptTask(final DisplayErrorCallback paramDisplayErrorCallback) {
		this.displayErrorCallback = paramDisplayErrorCallback;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.displayErrorCallback.callbacksImpl.activity;

		phomActivity.actionControls.setState(15);
	}
}
