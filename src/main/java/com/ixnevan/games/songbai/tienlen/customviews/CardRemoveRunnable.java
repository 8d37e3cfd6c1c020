/*
 * Runs on the controller's handler after a card's fly animation ends and removes that card's view
 * from the container. Only the last index (index 2 of three cards) goes on to show the sent-card
 * row with the stored parameters.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

final class CardRemoveRunnable implements Runnable {
	
	final CardFlyAnimationListener flyListener;
	
	CardRemoveRunnable(CardFlyAnimationListener flyListener) {
		this.flyListener = flyListener;
	}

	@Override
	public final void run() {
		// Remove the view from the container
		flyListener.controller.cardContainer.removeView(flyListener.cardView);
			
		if (flyListener.cardIndex == flyListener.cards.length - 1) {
			// Last card
			GameCardControllerTienLen.showSentCardRow(flyListener.controller, flyListener.cardParams, flyListener.cardsLayout, flyListener.onFlyFinished);
		}
	}
}
