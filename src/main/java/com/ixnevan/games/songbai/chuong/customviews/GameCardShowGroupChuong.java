/*
 * Card row for the Chuong table: addCardWithMode builds a card view sized by mode, places it to
 * the right of the cards already held and then sets its face.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.FlipEndCallback;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class GameCardShowGroupChuong extends GameCardShowGroup {
	
	public GameCardShowGroupChuong(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}
	
	@Override
	public final void addCardWithMode(Tile newTile, boolean isBackSide, FlipEndCallback callback, int mode) {
		CardView addingCard = new CardView(getContext());
		RelativeLayout.LayoutParams layoutParam;
		int cardWidth;

		switch (mode) {
		// Mode 0 gives large cards and mode 1 medium ones; any other mode returns before a card is
		// added or stored.
		case 0:
			layoutParam = CardResources.createLargeLayoutParams(getContext());
			cardWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
			break;
		case 1:
			layoutParam = CardResources.createMediumLayoutParams(getContext());
			cardWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.cardmed_width);
			break;
		default: 
			return;
		}

		addingCard.setListener(callback);
		addingCard.setOnClickListener(new CardClickListener(this, addingCard, newTile));
		// cards.size() is read before the new card is added, so the first card sits at 0; with a 4
		// px gap and 40 px cards, the third starts at 88.
		int marginleft = (getResources().getDimensionPixelOffset(R.dimen.chuong_card_marginleft) + cardWidth) * cards.size();
		layoutParam.setMargins(marginleft, 0, 0, 0);
		addingCard.setLayoutParams(layoutParam);

		Logger.log("receiveCard chuong");
		cardContainer.addView(addingCard);
		cards.add(addingCard);
		addingCard.setCardState(newTile, true, isBackSide);
		
	}

}
