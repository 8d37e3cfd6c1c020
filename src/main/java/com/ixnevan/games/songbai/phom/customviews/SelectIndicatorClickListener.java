package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

/**
 * A tap on the blinking deck draws a card.
 */
final class SelectIndicatorClickListener implements View.OnClickListener {
	final GameCardControllerPhom controller;

	SelectIndicatorClickListener(GameCardControllerPhom controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		controller.showSelectIndicator(false);
		if (controller.callback != null) {
			controller.callback.onComplete();
		}
	}
}
