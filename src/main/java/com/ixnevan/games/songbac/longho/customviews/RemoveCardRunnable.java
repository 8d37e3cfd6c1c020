/*
 * Detaches the flown card from the controller's container when the posted message runs, through
 * the controller's locked removeCard.
 */
package com.ixnevan.games.songbac.longho.customviews;

final class RemoveCardRunnable implements Runnable {
	RemoveCardRunnable(CardFlyListener listener) {
		this.listener = listener;
	}

	final CardFlyListener listener;

	@Override
	public void run() {
		listener.controller.removeCard(listener.card);
	}
}
