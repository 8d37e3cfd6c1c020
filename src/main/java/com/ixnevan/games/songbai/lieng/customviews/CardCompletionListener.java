/*
 * Flip-end hook that passes the end of a card flip on to a ResultActionListener by calling its
 * onConfirm; onFlipEnd does not read the card controller it also stores.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.base.ResultActionListener;
import com.ixnevan.customviews.game.FlipEndCallback;

/**
 * Notifies callback when card reveal is complete
 */
final class CardCompletionListener implements FlipEndCallback {
	final GameCardControllerLieng cardController;
	final ResultActionListener callback;

	CardCompletionListener(GameCardControllerLieng cardController,
                           ResultActionListener callback) {
		this.cardController = cardController;
		this.callback = callback;
	}

	@Override
	public final void onFlipEnd() {
		callback.onConfirm();
	}
}
