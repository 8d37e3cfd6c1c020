/*
 * Reveals a card when tapped and passes its tile to the group's result listener. Tapping a card
 * that is already flipped does nothing. With no listener set, the card still flips but reports
 * nothing.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;

final class CardClickListener implements View.OnClickListener {
	final CardView card;
	final Tile cardData;
	final GameCardShowGroupChuong group;

	CardClickListener(GameCardShowGroupChuong self, CardView localCard, Tile localCardData) {
		this.group = self;
		this.card = localCard;
		this.cardData = localCardData;
	}

	@Override
	public final void onClick(View v) {
		if (!this.card.isFlipped()) {
			this.card.flip();
			if (this.group.listener != null) {
				this.group.listener.onResult(this.cardData);
			}
		}
	}
}
