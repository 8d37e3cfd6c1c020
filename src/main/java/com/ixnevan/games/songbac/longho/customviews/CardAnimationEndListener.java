/*
 * Finishes a card dealt by dealCardWithCallback once its fly-in animation ends. It sets the tile
 * on the card, records the card under its player id in the controller's card table, and then
 * reports completion.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;

final class CardAnimationEndListener implements Animation.AnimationListener {
	final GameCardControllerLongHo controller;
	final Tile bet;
	final CardView card;
	final String playerId;
	final OnResultListener callback;

	CardAnimationEndListener(GameCardControllerLongHo controller, Tile bet, CardView card, String playerId, OnResultListener callback) {
		this.controller = controller;
		this.bet = bet;
		this.card = card;
		this.playerId = playerId;
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// An empty tile skips setting the card's tile.
		if (!bet.isEmpty()) {
			card.setCardAnimated(bet, true);
		}
		// The card is recorded only here, after the animation, so collectCards sees only cards
		// that have landed; a second deal for the same player replaces the earlier entry.
		controller.cards.put(playerId, card);
		if (callback!=null)
			callback.onResult();
	}
}
