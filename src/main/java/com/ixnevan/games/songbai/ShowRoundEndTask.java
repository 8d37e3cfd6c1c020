/*
 * Posted for action 9 when areAllSeatsReady returns false; it sets the action controls to state
 * 13.
 */
package com.ixnevan.games.songbai;

final class ShowRoundEndTask implements Runnable {
	final PhomActionListener callbacksImpl;

	ShowRoundEndTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.actionControls.setState(13);
	}
}
