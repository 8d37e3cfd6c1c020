package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

/**
 * Takes a card that has finished flying off the card layer.
 */
final class CardViewRemoveTask implements Runnable {
	final GameCardControllerPhom controller;
	final View cardView;

	CardViewRemoveTask(GameCardControllerPhom controller, View cardView) {
		this.controller = controller;
		this.cardView = cardView;
	}

	@Override
	public final void run() {
		// The card is dropped from the card layer the controller owns.
		controller.cardContainer.removeView(cardView);
	}
}
