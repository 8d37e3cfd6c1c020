/*
 * Shows another player's face-down hand as at most two card images plus a count label. cardCount
 * is the only state: each mutator changes it and then redraws through updateCardVisibility. Every
 * constructor inflates the layout first. The XML constructors then read one attribute that places
 * the counter. getCardLocation gives screen coordinates that card animations can aim at.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;

/**
 * Card group to represents remaining cards of other players
 * 
 */
public class GameCardHideGroup extends RelativeLayout {
	private ImageView firstCardView;
	private ImageView secondCardView;
	private TextView countView;
	/**
	 * Number of hidden cards shown. It starts at 0 through resetCards.
	 */
	private int cardCount = 0;

	public GameCardHideGroup(Context context) {
		super(context);
		initViews();
	}

	public GameCardHideGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		applyLayoutAttributes(attrs, 0);
	}

	public GameCardHideGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		applyLayoutAttributes(attrs, defStyle);
	}

	/**
	 * Reads index 0 of seekAttrs as a position and pins the count label to a corner. Positions 1
	 * and 2 give the same top-right corner, and any other value adds no rule, leaving the label at
	 * RelativeLayout's top-left default.
	 */
	private void applyLayoutAttributes(AttributeSet attrs, int defStyle) {
		// List attributes
		final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		int position = a.getInt(0, 0);
		a.recycle();
		// Create fit layout
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Set alignment of the counter
		switch (position) {
		case 0:
			layoutParams.addRule(ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(ALIGN_PARENT_RIGHT);
			break;
		case 1:
			layoutParams.addRule(ALIGN_PARENT_TOP);
			layoutParams.addRule(ALIGN_PARENT_RIGHT);
			break;
		case 2:
			layoutParams.addRule(ALIGN_PARENT_TOP);
			layoutParams.addRule(ALIGN_PARENT_RIGHT);
			break;
		case 3:
			layoutParams.addRule(ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(ALIGN_PARENT_LEFT);
			break;
		default:
			break;
		}
		// This replaces the layout params the label had from the inflated layout.
		countView.setLayoutParams(layoutParams);
	}

	/**
	 * A count of 0 hides everything, 1 shows one image, and 2 shows both. Any larger count shows
	 * both images plus the number; for example, 13 shows two images and "13".
	 */
	private void updateCardVisibility(final int count) {
		switch (count) {
		case 0:
			firstCardView.setVisibility(View.GONE);
			secondCardView.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);
			break;
		case 1:
			firstCardView.setVisibility(View.VISIBLE);
			secondCardView.setVisibility(View.GONE);
			countView.setVisibility(View.GONE);
			break;
		case 2:
			firstCardView.setVisibility(View.VISIBLE);
			secondCardView.setVisibility(View.VISIBLE);
			countView.setVisibility(View.GONE);
			break;
		default:
			firstCardView.setVisibility(View.VISIBLE);
			secondCardView.setVisibility(View.VISIBLE);
			countView.setVisibility(View.VISIBLE);
			countView.setText(count + "");
			break;
		}
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.game_tienlen_card_hide_group, this);
		firstCardView = (ImageView) findViewById(R.id.playingCard1);
		secondCardView = (ImageView) findViewById(R.id.playingCard2);
		countView = (TextView) findViewById(R.id.count);
		// Every new group starts empty and fully hidden.
		resetCards();
	}

	public final void addCard() {
		cardCount++;
		updateCardVisibility(cardCount);
	}

	public final void setCardCount(int count) {
		// A negative count is clamped to 0.
		if (count < 0) {
			count = 0;
		}
		cardCount = count;
		updateCardVisibility(cardCount);
	}

	public final void resetCards() {
		cardCount = 0;
		updateCardVisibility(cardCount);
	}

	public final void removeCard() {
		--cardCount;
		updateCardVisibility(cardCount);
	}

	/**
	 * Get the global location of next hidden card
	 * 
	 * @return coordinate
	 */
	public final int[] getCardLocation() {
		// With no cards, the group's own screen location is raised by one large card height.
		// Otherwise the point is the first image's location moved right by one small card width
		// plus the margin between cards.
		int[] loc = new int[2];
		switch (cardCount) {
		case 0:
			getLocationOnScreen(loc);
			//To get bottom of the card
			loc[1] -= getResources().getDimensionPixelOffset(R.dimen.cardlarge_height);
			break;
		default:
			firstCardView.getLocationOnScreen(loc);
			//to get right hand of card, add the card width and margin left between card
			loc[0] += getResources().getDimensionPixelOffset(R.dimen.cardsmall_width)
					+ getResources().getDimensionPixelOffset(R.dimen.hidecardgroup_card_marginleft);
			break;
		}
		return loc;
	}
}
