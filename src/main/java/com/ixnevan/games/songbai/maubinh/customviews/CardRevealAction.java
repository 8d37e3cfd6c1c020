/*
 * Runs when a card view's flip ends and puts the tile at the stored index onto that view, so the
 * face appears only after the flip.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.FlipEndCallback;
import com.ixnevan.object.Tile;

final class CardRevealAction implements FlipEndCallback {
	final GameCardHideGroup group;
	final CardView cardView;
	final Tile[] cards;
	final int index;

	CardRevealAction(GameCardHideGroup group, CardView cardView, Tile[] cards,
			int index) {
		this.group = group;
		this.cardView = cardView;
		this.cards = cards;
		this.index = index;
	}

	@Override
	public void onFlipEnd() {
		// index must be a valid position in cards, or this throws when the flip finishes.
		this.cardView.setCardAnimated(this.cards[index], false);
	}
}
