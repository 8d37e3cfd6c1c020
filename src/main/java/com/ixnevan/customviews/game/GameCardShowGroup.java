/*
 * A horizontal row of face cards added one by one into an inflated container, each given a left
 * margin of a fixed spacing times the number of cards already present. The cards list mirrors the
 * container's children in add order. It serves lookup by label, replacement at a position,
 * revealing cards not yet flipped, and the screen location of the last card.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GameCardShowGroup extends RelativeLayout {
	
	protected RelativeLayout cardContainer;
	protected ArrayList<CardView> cards;
	public ChipResultCallback listener;
	
	public GameCardShowGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.cards = new ArrayList<CardView>();
		
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.game_card_show_group, this);
		this.cardContainer = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		return;
	}
	
	/**
	 * Linear search by label that returns null when nothing matches; both card and every stored
	 * view's card must be non-null.
	 */
	public final CardView findCardView(Tile card) {
		CardView cardView;
		Iterator<CardView> iterator = cards.iterator();
		do
		{
			if (!iterator.hasNext()) {
				cardView = null;
				break;
			}
			cardView = (CardView)iterator.next();
		} while (!cardView.getCard().getLabel().equals(card.getLabel()));
		return cardView;
	}
	
	public final ArrayList<CardView> getCards() {
		return this.cards;
	}
	
	public final void setListener(ChipResultCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * An out-of-range position is printed and ignored, and a replaced card always flips in with
	 * animation.
	 */
	public final void setCardAt(Tile card, int position) {
		try {
			cards.get(position).setCardAnimated(card, true);
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses medium size.
	 */
	public void addCard(Tile card, boolean animated, FlipEndCallback listener) {
		this.addCardWithMode(card, animated, listener, 1);
		return;
	}

	/**
	 * @param mode
	 * 0 - large
	 * 1 - medium 
	 */
	public void addCardWithMode(Tile card, boolean animated, FlipEndCallback listener, int mode) {
		CardView cardView = new CardView(getContext());
		RelativeLayout.LayoutParams cardViewLayout;
		// Modes other than 0 and 1 add nothing.
		switch(mode)
		{
		case 0:
			cardViewLayout = CardResources.createLargeLayoutParams(getContext());
			break;
		case 1: 
			cardViewLayout = CardResources.createMediumLayoutParams(getContext());
			break;
		default:
			return;
		}
		cardView.setListener(listener);
		cardView.setOnClickListener(new GroupCardClickListener(this, cardView, card));
		// The offset grows with the count: spacing 25 with two cards present puts the third at 50.
		// The dimension is cast to int before multiplying.
		cardViewLayout.setMargins((int)this.getResources().getDimension(R.dimen.XitoShowCardSpacing) * cards.size(), 0, 0, 0);
		cardView.setLayoutParams(cardViewLayout);
		this.cardContainer.addView(cardView);
		// The view joins the list before setCardAnimated, so a listener called synchronously
		// already finds it in cards.
		this.cards.add(cardView);
		cardView.setCardAnimated(card, animated);
		return;
	}
	
	public final void clearCards() {
		this.cardContainer.removeAllViews();
		this.cards.clear();
	}
	
	public final int[] getLastCardLocation() {
		int[] resultNumArray = new int[2];;
		if(this.cards.size() == 0) {
			this.getLocationOnScreen(resultNumArray);
		}
		else {
			CardView cardView = this.cards.get(this.cards.size() - 1);
			cardView.getLocationOnScreen(resultNumArray);
		}
		return resultNumArray;
	}
	
	/**
	 * Flips only cards not yet flipped, and flip itself skips views that have no card.
	 */
	public final void revealCards() {
		Iterator<CardView> iterator = cards.iterator();
		while (true)
		{
			if (!iterator.hasNext()) {
				return;
			}
			CardView cardView = (CardView)iterator.next();
			if (!cardView.isFlipped()) {
				cardView.flip();
			}
		}
	}
}
