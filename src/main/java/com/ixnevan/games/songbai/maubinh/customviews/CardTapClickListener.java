/*
 * Flips the bound card view on a click, but only while it is still unflipped, so a second tap
 * cannot turn it back.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

import com.ixnevan.customviews.game.CardView;

final class CardTapClickListener implements View.OnClickListener {
	final GameCardHideGroup group;
	final CardView cardView;
	CardTapClickListener(GameCardHideGroup group, CardView cardView) {
		this.group = group;
		this.cardView = cardView;
	}
	@Override
	public void onClick(View v) {
		if(!this.cardView.isFlipped()){
			this.cardView.flip();
		}
	}
}
