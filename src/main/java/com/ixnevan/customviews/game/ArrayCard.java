/*
 * Lays out card views in numbered rows inside an inflated container, placing each one through
 * top-left margins computed from spacing dimensions. insertCard records each view both in
 * cardRows, which fixes drawing order and each view's slot, and in cardsById, which lets
 * removeCard and getCardLocation find a card by its label. redrawCards then rebuilds the container
 * from cardRows. Every mutation synchronizes on cardRows. The same slot arithmetic yields layout
 * margins and screen coordinates, so other views can animate cards toward getNextSlotLocation or
 * getCardLocation.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class ArrayCard extends RelativeLayout{
	private RelativeLayout cardContainer;
	/**
	 * Keyed by Tile label; a second card with the same label replaces the earlier map entry, while
	 * both views stay in their rows.
	 */
	protected Hashtable<String, CardView> cardsById;
	/**
	 * The outer index is the row and the inner index is the card's slot in that row; this list is
	 * also the lock for every mutation.
	 */
	protected ArrayList<ArrayList<CardView>> cardRows;
	
	/**
	 * When this is non-null at insert time, each new card view gets a CardClickListener.
	 */
	CardMarker listener;
	Handler handler;
	
	private int largeSpacing = 0;
	private int largeRowSpacing = 0;
	private int mediumSpacing = 0;
	private int mediumRowSpacing = 0;
	private int largeCardWidth = 0;
	private int largeCardHeight = 0;
	private int mediumCardWidth = 0;
	private int mediumCardHeight = 0;
	
	// 0: cards of a row run along x, rows along y; 1: the two axes are swapped
	private int arrangement = 0;
	
	public ArrayCard(Context context) {
		super(context);
		cardsById = new Hashtable<String, CardView>();
		cardRows = new ArrayList<ArrayList<CardView>>();
		handler = new Handler();
		
		initViews();
		loadDimensions();
	}
	
	public ArrayCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		cardsById = new Hashtable<String, CardView>();
		cardRows = new ArrayList<ArrayList<CardView>>();
		handler = new Handler();
		
		initViews();
		// The attribute at index 2 of seekAttrs overrides the arrangement, and the default 0 is
		// kept when it is absent.
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
		arrangement = a.getInt(2, arrangement);
		a.recycle();
		loadDimensions();
	}
	
	/**
	 * Builds the size and margins for a slot: cardLayout 0 picks the large size, 1 picks the
	 * medium size, and any other value leaves params null. The top-left margin is the slot offset
	 * from computeOffset.
	 */
	final RelativeLayout.LayoutParams createLayoutParams(int cardLayout, int pos, int row) {
		RelativeLayout.LayoutParams params = null;
		switch(cardLayout)
		{
		case 0:
			params = new RelativeLayout.LayoutParams(largeCardWidth, largeCardHeight);
			break;
		case 1:
			params = new RelativeLayout.LayoutParams(mediumCardWidth, mediumCardHeight);
			break;
		}
		int[] offset = computeOffset(cardLayout, pos, row);
		params.setMargins(offset[0], offset[1], 0, 0);
		return params;
	}
	
	private void insertCard(Tile card, int row) {
		
		// Holding the lock keeps redrawCards and removeCard from seeing a half-inserted card.
		synchronized (cardRows) {
			if(card == null)
			{
				Logger.log("ArrayCard_DEV", "receiveCard: card is null" );
				return;
			}
			CardView cardView = new CardView(getContext());
			if(listener != null)
				cardView.setOnClickListener(new CardClickListener(this, cardView));
			cardView.setLayoutParams(CardResources.createMediumLayoutParams(getContext()));
			// A missing row list is added at index row, which requires row to equal the current
			// row count; for example, rows 0 and 1 exist and row 2 is requested.
			if(this.cardRows.size() <= row)
			{
				cardRows.add(row, new ArrayList<CardView>());
			}
			// The new card takes the next free slot, so with three cards already in the row it
			// gets index 3.
			int position = cardRows.get(row).size();
			// Replaces the medium params set just above with params positioned at this slot.
			cardView.setLayoutParams(this.createLayoutParams(1, position, row));
			cardView.setCard(card);
			cardView.index = position;
			cardView.row = row;
			this.cardRows.get(row).add(cardView);
			this.cardsById.put(card.getLabel(), cardView);
			return;
		}
	}
	
	/**
	 * Returns the container-relative top-left {x, y} of a slot. With arrangement 0, x is spacing ×
	 * index and y is row spacing × row; with arrangement 1, x is spacing × row and y is row
	 * spacing × index. For medium spacing 30, row spacing 50, index 2 and row 1, arrangement 0
	 * gives (60, 50) and arrangement 1 gives (30, 100).
	 */
	private int[] computeOffset(int layout, int index, int row)
	{
		
		int[] resultNumArray = new int[2];
		// An unknown layout or arrangement leaves both steps at 0, which puts the card at the
		// origin.
		switch(layout)
		{
		case 0:
			switch(arrangement)
			{
			case 0:
				resultNumArray[0] = largeSpacing; 
				resultNumArray[1] = largeRowSpacing;
				break;
			case 1: 
				resultNumArray[0] = largeRowSpacing;
				resultNumArray[1] = largeSpacing;
				break;
				
			}
			break;
		case 1:
			switch(arrangement)
			{
			case 0:
					resultNumArray[0] = mediumSpacing; 
					resultNumArray[1] = mediumRowSpacing;
					break;
			case 1:
					resultNumArray[0] = mediumRowSpacing; 
					resultNumArray[1] = mediumSpacing;
					break;
			}
			break;
		}
		resultNumArray[0] = resultNumArray[0] * index;
		resultNumArray[1] = resultNumArray[1] * row;
		// The steps were assigned crosswise and multiplied before this swap, and that order is
		// what produces the arrangement-1 formula.
		if(arrangement == 1)
		{
			int temp = resultNumArray[0];
			resultNumArray[0] = resultNumArray[1];
			resultNumArray[1] = temp;
		}
		return resultNumArray;
	}
	
	/**
	 * Adds this view's on-screen position to the slot offset to give absolute screen coordinates,
	 * which are only meaningful once this view has been laid out.
	 */
	private int[] computeScreenOffset(int layout,int pos, int row)
	{
		
		int[] resultNumArray = computeOffset(layout, pos, row);
		int[] screenOffset = new int[2];
		this.getLocationOnScreen(screenOffset);
		resultNumArray[0] += screenOffset[0];
		resultNumArray[1] += screenOffset[1];
		return resultNumArray;
	}
	
	private void loadDimensions()
	{
		// Reloads all eight values when any of the first six is 0; the medium card size is not
		// checked but is loaded along with the rest.
		if(largeSpacing == 0 || largeRowSpacing == 0 || mediumSpacing == 0 || mediumRowSpacing == 0 || largeCardWidth == 0 || largeCardHeight == 0)
		{
			largeSpacing = getResources().getDimensionPixelOffset(R.dimen.CardShowLargeSpacing);
			largeRowSpacing = getResources().getDimensionPixelOffset(R.dimen.CardShowLargeRowSpacing);
			mediumSpacing = getResources().getDimensionPixelOffset(R.dimen.CardShowMediumSpacing);
			mediumRowSpacing = getResources().getDimensionPixelOffset(R.dimen.CardShowMediumRowSpacing);
			largeCardWidth = getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
			largeCardHeight = getResources().getDimensionPixelOffset(R.dimen.cardlarge_height);
			mediumCardWidth = getResources().getDimensionPixelOffset(R.dimen.cardmed_width);
			mediumCardHeight = getResources().getDimensionPixelOffset(R.dimen.cardmed_height);
		}
	}
	
	private void initViews() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflates the layout into this view; cardContainer is the child that actually holds the
		// card views.
		layoutInflater.inflate(R.layout.game_card_show_group, this);
		cardContainer = (RelativeLayout) findViewById(R.id.RelativeLayout1);
	}
	
	/**
	 * Rebuilds the container from scratch in row order, so later cards draw over earlier ones
	 * wherever they overlap.
	 */
	private void redrawCards()
	{
		this.cardContainer.removeAllViews();
		synchronized (cardRows) {
			Iterator iterator = this.cardRows.iterator();
			while(iterator.hasNext()) {
				Iterator iterator2 = ((ArrayList)iterator.next()).iterator();
				while(iterator2.hasNext()) {
					this.cardContainer.addView((View)iterator2.next());
				}
			}
		}
	}
	
	/**
	 * Empties the container and both indexes under the lock, and turns any failure into
	 * GameException.
	 */
	public final void removeAllCards()  throws GameException
	{
		
		synchronized (cardRows) {
			try
			{
				this.cardContainer.removeAllViews();
				this.cardsById.clear();
				this.cardRows.clear();
				return;
			}
			catch (Exception e)
			{
				throw new GameException("Exception at ArrayCard.removAllCard()");
			}
		}
	}
	
	/**
	 * Removes the card's view from its row, the container and cardsById, then slides each
	 * remaining card at or past the removed index back by one slot, with CardAnimEndListener
	 * handling each slide's end. A null card or an unknown label changes nothing.
	 */
	public final void removeCard(Tile card) throws GameException
	{
		
		synchronized (cardRows) {
			if(card == null)
			{
				Logger.log("ArrayCard_DEV", "removeCard: card is null" );
				return;
			}
			try
			{
				CardView cardView = this.cardsById.get(card.getLabel());
				
				if(cardView != null)
				{
					ArrayList<CardView> cardViews = this.cardRows.get(cardView.row);
					cardViews.remove(cardView);
					cardView.clearAnimation();
					this.cardContainer.removeView(cardView);
					this.cardsById.remove(card.getLabel());
					// Skips the slide when the removed card was last: a row of 3 that loses index
					// 2 now has size 2, which equals the index.
					if(cardView.index != cardViews.size())
					{
						int[] startOffset = this.computeScreenOffset(cardView.layout, cardView.index + 1, cardView.row);
						int[] endOffset = this.computeScreenOffset(cardView.layout, cardView.index, cardView.row);
						// Takes the delta between adjacent slots, for example (-30, 0) with
						// arrangement 0 and spacing 30, or (0, -row spacing) with arrangement 1.
						// The start is then zeroed so that each translation is relative to the
						// card's own position.
						endOffset[0] -= startOffset[0];
						endOffset[1] -= startOffset[1];
						startOffset[0] = 0;
						startOffset[1] = 0;
						Iterator iterator = cardViews.iterator();
						while(iterator.hasNext()) {
							CardView cardView2 = (CardView)iterator.next();
							// This method leaves the other views' index fields unchanged, so the
							// test selects the cards that sat at or after the removed slot.
							if(cardView2.index >= cardView.index)
							{
								TranslateAnimation animation = new TranslateAnimation(startOffset[0], endOffset[0], startOffset[1], endOffset[1]);
								animation.setDuration((long)this.getResources().getInteger(R.integer.SendingPlayingCardDuration));
								animation.setAnimationListener(new CardAnimEndListener(this, cardView2));
								cardView2.startAnimation(animation);
							}
						}
					}
				}
				return;
				
			}catch(Exception e)
			{
				// Any failure, including a stored row with no list, is rethrown as GameException.
				throw new GameException("Exception at ArrayCard.removeCard()");
			}
		}
	
	}
	

	/**
	 * Every single add rebuilds the whole container.
	 */
	public final void addCard(Tile card, int row)
	{
		this.insertCard(card, row);
		this.redrawCards();
		return;
	}
	
	/**
	 * Null entries are logged and skipped, and the container is redrawn once after all inserts;
	 * the array itself must be non-null.
	 */
	public final void addCards(Tile[] cards, int row)
	{
		int i = 0;
		while (i < cards.length) {
			this.insertCard(cards[i], row);
			++i;
		}
		this.redrawCards();
		return;
	}
	
	/**
	 * Reapplies params from each view's stored layout, index and row, iterating cardsById, so a
	 * view displaced there by a duplicate label is not updated.
	 */
	public final void relayoutCards() {
		Enumeration<CardView> elements = this.cardsById.elements();
		while(elements.hasMoreElements()) {
			CardView cardView = elements.nextElement();
			cardView.setLayoutParams(this.createLayoutParams(cardView.layout, cardView.index, cardView.row));
		}
	}
	/**
	 * Return screen location of the given card, or null if it is not shown
	 */
	public final int[] getCardLocation(Tile card) {
		int[] resultNumArray;
		if(card == null)
		{
			resultNumArray = null;
		}
		else
		{
			CardView cardView = this.cardsById.get(card.getLabel());
			if(cardView == null)
			{
				resultNumArray = null;
			}
			else
			{
				// The position comes from the stored slot, not from the view's current on-screen
				// location, so it ignores any slide still running.
				resultNumArray = this.computeScreenOffset(cardView.layout, cardView.index, cardView.row);
				if(resultNumArray == null)
				{
					this.getLocationOnScreen(resultNumArray);
				}
			}
		}
		return resultNumArray;
	}
	
	/**
	 * Return an empty slot in first row
	 */
	public final int[] getNextSlotLocation() {
		// With no rows at all, this returns this view's own screen position.
		int[] resultNumArray;
		if(cardRows.size() <= 0) {
			resultNumArray = new int[2];
			this.getLocationOnScreen(resultNumArray);
			return resultNumArray;
		}
		
		ArrayList<CardView> cardView = cardRows.get(0);
		if(cardView.size() > 0) {
			resultNumArray = new int[2];
			cardView.get(cardView.size() - 1).getLocationOnScreen(resultNumArray);
		}
		else {
			resultNumArray = new int[2];
			this.getLocationOnScreen(resultNumArray);
		}
		// Arrangement 0 replaces the measured location with the computed medium slot just past the
		// last card of row 0; after 3 cards that is slot index 3. Arrangement 1 keeps the measured
		// location and moves it down by one medium card height.
		switch(arrangement)
		{
		case 0:
			resultNumArray = computeScreenOffset(1, cardView.size(), 0);
			break;
		case 1: 
			resultNumArray[1] += this.getResources().getDimensionPixelOffset(R.dimen.cardmed_height);
			break;
		}
		return resultNumArray;
	}
	
	public final int getRowCount() {
		return this.cardRows.size();
	}


}
