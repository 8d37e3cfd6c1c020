/*
 * Posted by PhomActionListener for action 11 before the cards are sent; it only hides the card
 * controller's selection indicator.
 */
package com.ixnevan.games.songbai;

final class DisableButtonsTask implements Runnable {
	final PhomActionListener callbacksImpl;

	DisableButtonsTask(final PhomActionListener paramCallbacksImpl) {
		this.callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public void run() {
		PhomActivity phomActivity = this.callbacksImpl.activity;

		phomActivity.cardController.showSelectIndicator(false);
	}
}
