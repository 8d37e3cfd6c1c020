/*
 * Posted for action 10 before the empty type-1 request is sent; it hides the selection indicator
 * while that request is outstanding.
 */
package com.ixnevan.games.songbai;

final class HideButtonsTask implements Runnable {
	final PhomActionListener callbacksImpl;

	HideButtonsTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.cardController.showSelectIndicator(false);
	}
}
