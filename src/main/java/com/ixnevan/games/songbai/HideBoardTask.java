/*
 * Posted for action 14 before its request is sent; it hides the card controller's selection
 * indicator and changes nothing else.
 */
package com.ixnevan.games.songbai;

final class HideBoardTask implements Runnable {
	final PhomActionListener callbacksImpl;

	HideBoardTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.cardController.showSelectIndicator(false);
	}
}
