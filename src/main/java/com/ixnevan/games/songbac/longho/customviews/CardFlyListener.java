/*
 * Handles the end of a card flight started by dealCard: it sets the tile on the card and then
 * queues removal of the card view from the controller's container.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;

final class CardFlyListener implements Animation.AnimationListener {
	final GameCardControllerLongHo controller;
	final Tile bet;
	final CardView card;
	final OnResultListener callback;

	CardFlyListener(GameCardControllerLongHo controller, Tile bet, CardView card) {
		this.controller = controller;
		this.bet = bet;
		this.card = card;
		this.callback = null;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		if (!bet.isEmpty())
			card.setCardAnimated(bet, true);
		if (callback!=null)
			callback.onResult();
		// The removal runs from the view's message queue after this callback returns, not inside
		// it.
		controller.post(new RemoveCardRunnable(this));
	}
}
