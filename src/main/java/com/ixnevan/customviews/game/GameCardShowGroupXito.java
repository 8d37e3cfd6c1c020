/*
 * Lays out dealt cards for a Xito group as one overlapping row of medium-sized CardViews.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

public class GameCardShowGroupXito extends GameCardShowGroup {
	
	public GameCardShowGroupXito(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void addCard(Tile card, boolean showCard, FlipEndCallback callback) {
		final CardView cardView = new CardView(this.getContext());
		final RelativeLayout.LayoutParams layoutParams = CardResources.createMediumLayoutParams(this.getContext());
		cardView.setListener(callback);
		
		// The margin uses the count before this card is added, so cards sit at 0, 44, 88 px and so
		// on, each partly covering the one before.
		layoutParams.setMargins(cards.size() * 44, 0, 0, 0);
		cardView.setLayoutParams(layoutParams);
		Logger.log("receiveCard xito");
		cardContainer.addView(cardView);
		cards.add(cardView);
		cardView.setCardAnimated(card, showCard);
	}
}
