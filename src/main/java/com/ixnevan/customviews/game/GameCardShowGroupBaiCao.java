/*
 * A variant of the show group that spaces cards by one full card width of the chosen size and uses
 * its own click listener. Its animated argument chooses the face rather than the animation: true
 * flips the card face up with animation, and false draws the back without any animation.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class GameCardShowGroupBaiCao extends GameCardShowGroup {
	public GameCardShowGroupBaiCao(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void addCardWithMode(Tile card, boolean animated, FlipEndCallback listener, int mode) {
		CardView cardView = new CardView(getContext());
		RelativeLayout.LayoutParams cardViewLayout;
		int width;
		switch(mode)
		{
			case 0:
				cardViewLayout = CardResources.createLargeLayoutParams(getContext());
				width = getContext().getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
				break;
			case 1:
				cardViewLayout = CardResources.createMediumLayoutParams(getContext());
				width = getContext().getResources().getDimensionPixelOffset(R.dimen.cardmed_width);
				break;
			default:
				return;
		}
		cardView.setListener(listener);
		cardView.setOnClickListener(new BaiCaoCardClickListener(this, cardView, card));
		// A medium width of 60 with two cards present places the new card at 120.
		cardViewLayout.setMargins(width * cards.size(), 0, 0, 0);
		cardView.setLayoutParams(cardViewLayout);
		Logger.log("receiveCard baicao");
		this.cardContainer.addView(cardView);
		this.cards.add(cardView);
		cardView.setCardState(card, true, animated);
		return;
	}
}
