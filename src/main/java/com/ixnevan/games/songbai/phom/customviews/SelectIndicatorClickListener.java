package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

/**
 * A tap on the deck (the card or the strip over it) draws a card while the strip blinks.
 */
final class SelectIndicatorClickListener implements View.OnClickListener {
	final GameCardControllerPhom controller;

	SelectIndicatorClickListener(GameCardControllerPhom controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		// Taps while the strip is not visible are ignored, so only a deck that offers a draw
		// reacts.
		if (controller.selectIndicator.getVisibility() != View.VISIBLE) {
			return;
		}
		controller.showSelectIndicator(false);
		if (controller.callback != null) {
			controller.callback.onComplete();
		}
	}
}
