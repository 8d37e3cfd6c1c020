/*
 * Shows up to three face-down card images, revealing them one at a time in fixed order and hiding
 * them from the end. shownCount decides which images are visible and where getNextCardLocation
 * says the next card should land, so a caller can move a card to that location and then call
 * showNextCard.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

public class GameCardHideGroup extends RelativeLayout {
	
	private int shownCount = 0;
	private ImageView firstCard;
	private ImageView secondCard;
	private ImageView thirdCard;
	
	public GameCardHideGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initLayout();
		
		firstCard = (ImageView) findViewById(R.id.playingCard1);
		secondCard = (ImageView) findViewById(R.id.playingCard2);
		thirdCard = (ImageView) findViewById(R.id.playingCard3);
		resetCards();
		
		return;
	}
	
	protected void initLayout() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.game_card_small_hidden_group_3, this);
		return;
	}
	
	public final void showNextCard()
	{
		// The count keeps growing past 3, and calls beyond the third change nothing visible.
		this.shownCount++;
		switch(this.shownCount)
		{
		case 1:
			this.firstCard.setVisibility(View.VISIBLE);
			break;
		case 2:
			this.secondCard.setVisibility(View.VISIBLE);
			break;
		case 3:
			thirdCard.setVisibility(View.VISIBLE);
			break;
		}
	}

	public final void resetCards() {
		shownCount = 0;
		firstCard.setVisibility(View.GONE);
		secondCard.setVisibility(View.GONE);
		thirdCard.setVisibility(View.GONE);
		return;
	}

	public final void hideLastCard() {
		// Counts above 2 after the decrement, such as 5 becoming 4, fall to the default, which
		// hides every image and zeroes the count.
		if(this.shownCount > 0)
		{
			shownCount--;
		}
		switch(shownCount)
		{
		case 0: 
			resetCards();
			break;	
		case 1:
			firstCard.setVisibility(View.VISIBLE);
			secondCard.setVisibility(View.GONE);
			thirdCard.setVisibility(View.GONE);
			break;
		case 2:
			firstCard.setVisibility(View.VISIBLE);
			secondCard.setVisibility(View.VISIBLE);
			thirdCard.setVisibility(View.GONE);
			break;
		default:
			resetCards();
		}
	}


	public final int[] getNextCardLocation() {
		int[] resultNumArray = new int[2];
		switch(this.shownCount)
		{
		case 0: 
			getLocationOnScreen(resultNumArray);
			break;
		case 1:
			firstCard.getLocationOnScreen(resultNumArray);
			// The next slot is one small card width plus the margin to the right of the first
			// card, so 20 + 4 puts it 24 pixels right; the compound assignment truncates the float
			// sum.
			resultNumArray[0] += getResources().getDimension(R.dimen.cardsmall_width) + getResources().getDimension(R.dimen.hidecardgroup_card_marginleft);
			break;
		// With two or more cards shown, the location always points past the second card, at the
		// third slot.
		default:
			secondCard.getLocationOnScreen(resultNumArray);
			resultNumArray[0] += getResources().getDimension(R.dimen.cardsmall_width) + getResources().getDimension(R.dimen.hidecardgroup_card_marginleft);
			break;
		}
		return resultNumArray;
	}

}
