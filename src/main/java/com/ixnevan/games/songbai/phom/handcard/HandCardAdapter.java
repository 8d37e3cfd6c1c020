/*
 * Keeps a hand of CardView objects in three forms kept in step: an ordered list, a table keyed by
 * each tile's toKey(), and the child views of a LinearLayout. addCard and removeCard update all
 * three, renumber each card's index and recompute how far each card overlaps its left neighbour.
 * arrangeCards re-sorts the hand, alternating on each call between ordering by value and grouping
 * by suit, with mode choosing the suit order. It detaches all views, re-adds them in the new order
 * and slides each one from where it was to the position it takes; HandCardAnimationListener
 * finishes each slide.
 */
package com.ixnevan.games.songbai.phom.handcard;

import android.graphics.Point;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.ixnevan.games.songbai.maubinh.MauBinhHandEvaluator;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Manages a set of hand cards.
 */
public final class HandCardAdapter {

	/**
	 * Card mode
	 */
	private int mode = 0;

	/**
	 * Listener for card events.
	 */
	private HandCardListener listener;

	/**
	 * All the cards currently in the hand.
	 */
	private ArrayList<CardView> cards = new ArrayList<CardView>();

	/**
	 * Contains the cards in the hand, indexed by their data object's ID.
	 */
	private Hashtable<String, CardView> cardsById = new Hashtable<String, CardView>();

	/**
	 * When false, toggleCard clears the other selections before selecting a card.
	 */
	private boolean allowMultiSelect = true;

	/**
	 * The layout container holding the cards.
	 */
	private LinearLayout container;

	/**
	 * Order used by the last arrangeCards call: "none" before the first call, then alternating
	 * between "straight" and "flush".
	 */
	private String handRank = "none";

	public HandCardAdapter(LinearLayout container) {
		this.container = container;
	}

	/**
	 * @param mode
	 *            the mode to set
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Sets the listener for this hand.
	 * 
	 * @param listener
	 */
	public final void setListener(HandCardListener listener) {
		this.listener = listener;
	}

	/**
	 * Gets the card view showing the given card data.
	 * 
	 * @param tile
	 */
	public final CardView findCard(Tile tile) {
		return cardsById.get(tile.toKey());
	}

	/**
	 * Adds a card to the hand.
	 * 
	 * @param card
	 */
	public final void addCard(CardView card) {
		// The listener reaches a card only here, so setListener affects only cards added
		// afterwards.
		card.setHandListener(listener);

		cards.add(card);
		// This key must equal the "suit-value" key that placeCard looks up, or arrangeCards cannot
		// find the card.
		cardsById.put(card.getCard().toKey(), card);
		container.addView(card);
		updateIndices();
		layoutCards();
	}

	public final void setSelectedCards(Tile[] cards) {
		deselectAll();
		for (int i = 0; i < cards.length; i++) {
			// Each tile must be in the hand; a missing key makes get return null before
			// setSelected is called.
			cardsById.get(cards[i].toKey()).setSelected(true);
		}
	}

	/**
	 * Checks whether or not a card is selected.
	 */
	public final boolean hasSelected() {
		for (CardView card : cards) {
			if (card.isSelected()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Gets a list of selected cards.
	 */
	public final ArrayList<CardView> getSelectedCards() {
		ArrayList<CardView> result = new ArrayList<CardView>();

		for (CardView card : cards) {
			if (card.isSelected()) {
				result.add(card);
			}
		}
		return result;
	}

	/**
	 * An out-of-range index is logged and ignored. Selecting a card deselects the others only when
	 * multi-select is off.
	 */
	public final void toggleCard(int index) {
		try {
			CardView card = cards.get(index);
			if (card.isSelected()) {
				card.setSelected(false);
			} else {
				if (!allowMultiSelect) {
					deselectAll();
				}
				card.setSelected(true);
			}

		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Removes a card from the view.
	 * 
	 * @throws GameException
	 *             if the card cannot be removed.
	 * 
	 * @param card
	 */
	public final void removeCard(CardView card) throws GameException {
		try {
			// Any failure during removal is rethrown as GameException.
			card.setVisibility(View.INVISIBLE);
			cards.remove(card);
			cardsById.remove(card.getCard().toKey());
			container.removeView(card);
			updateIndices();
			layoutCards();
		} catch (Exception e) {
			throw new GameException("Exception at HandCardAdapter.remove");
		}
	}

	public final CardView getCard(int index) {
		// An index at or past the end gives null; a negative index still throws from
		// ArrayList.get.
		if (cards.size() <= index) {
			return null;
		}
		return cards.get(index);
	}

	public final void deselectAll() {
		for (CardView card : cards) {
			card.setSelected(false);
		}
	}

	public final void raiseCard(Tile tile) {
		CardView card = cardsById.get(tile.toKey());
		if (card != null) {
			card.setRaised(true);
		}
	}

	public final void updateIndices() {
		final int N = cards.size();
		for (int i = 0; i < N; i++) {
			CardView card = getCard(i);
			if (card != null) {
				card.index = i;
			}
		}
	}

	public final int[] getCardLocation(Tile c) {
		int[] pos = new int[2];
		CardView card = cardsById.get(c.toKey());
		if (card != null) {
			card.getLocationOnScreen(pos);
		}
		return pos;
	}

	public final void removeCardByData(Tile c) throws GameException {
		CardView card = cardsById.get(c.toKey());
		if (card != null) {
			removeCard(card);
		}
	}

	/**
	 * Removes all the cards.
	 */
	public final void clear() {
		cards.clear();
		cardsById.clear();
		container.removeAllViews();
		layoutCards();
	}

	/**
	 * Returns the live list, so changes made through it bypass cardsById and the card indices.
	 */
	public final ArrayList<CardView> getCards() {
		return cards;
	}

	public final int getCount() {
		return cards.size();
	}

	/**
	 * Gets the right position of this hand.
	 */
	public final int[] getContainerLocation() {
		int[] loc = new int[2];
		if (cards.size() <= 0) {
			container.getLocationOnScreen(loc);
		} else {
			container.getLocationOnScreen(loc);
			// The x coordinate moves right by one large-card width per card; an empty hand returns
			// the container's own location.
			loc[0] += cards.size() * container.getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
		}

		return loc;
	}

	public final ArrayList<Tile> getRaisedCards() {
		ArrayList<Tile> cs = new ArrayList<Tile>();
		for (CardView card : cards) {
			if (card.isRaised()) {
				cs.add(card.getCard());
			}
		}
		return cs;
	}

	private void layoutCards() {
		// Overflow is the width of all cards minus the dimen400 allowance. For example, 10 cards
		// of 100 px against 400 px give 600 px, so offset = (600 + 8) / 9 = 67, and the nine
		// overlaps remove 603 px.
		int totalWidth = (int) (cards.size() * container.getResources().getDimension(R.dimen.cardlarge_width))
				- container.getResources().getDimensionPixelOffset(R.dimen.dimen400);
		if (totalWidth < 0) {
			totalWidth = 0;
		}

		// the overflow is shared by the n - 1 cards that overlap their left neighbour, rounded up so the hand keeps within its width
		int offset = cards.size() < 2 ? 0 : (totalWidth + cards.size() - 2) / (cards.size() - 1);

		synchronized (this) {
			int i = 0;
			int N = cards.size();
			for (; i < N; i++) {
				CardView card = cards.get(i);
				if (i == 0) {
					// The first card never overlaps; every later card is pulled left by offset.
					card.setOverlap(0);
				} else {
					card.setOverlap(0 - offset);
				}
			}
		}
	}

	public final void arrangeCards() {
		// Each position's layout params and on-screen point are captured before reordering, so
		// position i keeps its place while a different card moves into it.
		LinearLayout.LayoutParams[] params = new LinearLayout.LayoutParams[cards.size()];
		Tile[] tempCards = new Tile[params.length];
		Point[] locs = new Point[params.length];
		for (int i = 0; i < params.length; i++) {
			CardView view = cards.get(i);
			params[i] = (LinearLayout.LayoutParams) view.getLayoutParams();
			tempCards[i] = view.getCard();
			locs[i] = new Point(view.getLeft(), view.getTop());
			Logger.debug("HandCardAdapter", "cards[i]: " + tempCards[i].toKey());
		}
		// All views are detached first because placeCard adds them back one by one in the new
		// order.
		container.removeAllViews();

		{
			// one 16-bit value mask per suit
			long enc = MauBinhHandEvaluator.encodeCards(tempCards);
			// The mask at shift 16·k is always placed as suit k. The helpers receive these masks
			// as fs, fc, fd, fh in the order sp, cl, he, di, and they map fs to 0, fc to 1, fh to
			// 2 and fd to 3.
			int sp = (int) (enc >> 0) & 0xFFFF;
			int cl = (int) (enc >> 16) & 0xFFFF;
			int di = (int) (enc >> 32) & 0xFFFF;
			int he = (int) (enc >> 48) & 0xFFFF;

			if (handRank.equals("none") || handRank.equals("flush")) {
				handRank = "straight";
				int bitIndex = 0;
				// bitPat is shifted before each test, so j = 3 checks bit 2 and j = 13 checks bit
				// 12. j = 14 checks bit 13 and places value 1, and bit 1 (pattern 2) is placed
				// last as value 2, which gives the order 3..13, 1, 2.
				int bitPat = 2;
				for (int j = 3; j < 15; j++) {
					bitPat <<= 1;
					if (mode == 0) {
						// Within each value, mode 0 places suits 0, 3, 1, 2 and any other mode
						// places 2, 3, 0, 1; bitIndex carries the next free position across calls.
						bitIndex = placeMaskedCardsReverse(sp, cl, he, di, bitPat, params, locs, (j == 14) ? 1 : j,
								bitIndex);
					} else {
						bitIndex = placeMaskedCards(sp, cl, he, di, bitPat, params, locs, (j == 14) ? 1 : j, bitIndex);
					}
				}
				if (mode == 0) {
					placeMaskedCardsReverse(sp, cl, he, di, 2, params, locs, 2, bitIndex);
				} else {
					placeMaskedCards(sp, cl, he, di, 2, params, locs, 2, bitIndex);
				}
			} else if (handRank.equals("straight")) {
				handRank = "flush";
				if (mode == 0) {
					// Grouping by suit uses the same suit orders, with each suit's cards running
					// 3..13, 1, 2.
					placeAllMasksReverse(sp, cl, he, di, params, locs, 0);
				} else {
					placeAllMasks(sp, cl, he, di, params, locs, 0);
				}
			}
		}
	}

	private int placeMaskedCards(int fs, int fc, int fd, int fh, int pattern, LinearLayout.LayoutParams[] lps,
			Point[] locs, int value, int index) {
		if ((fh & pattern) != 0) {
			index = placeCard(lps, locs, 2, value, index);
		}
		if ((fd & pattern) != 0) {
			index = placeCard(lps, locs, 3, value, index);
		}
		if ((fs & pattern) != 0) {
			index = placeCard(lps, locs, 0, value, index);
		}
		if ((fc & pattern) != 0) {
			index = placeCard(lps, locs, 1, value, index);
		}
		return index;
	}

	private int placeMaskedCardsReverse(int fs, int fc, int fd, int fh, int pattern, LinearLayout.LayoutParams[] lps,
			Point[] locs, int value, int index) {
		if ((fs & pattern) != 0) {
			index = placeCard(lps, locs, 0, value, index);
		}
		if ((fd & pattern) != 0) {
			index = placeCard(lps, locs, 3, value, index);
		}
		if ((fc & pattern) != 0) {
			index = placeCard(lps, locs, 1, value, index);
		}

		if ((fh & pattern) != 0) {
			index = placeCard(lps, locs, 2, value, index);
		}
		return index;
	}

	private int placeAllMasks(int fs, int fc, int fd, int fh, LinearLayout.LayoutParams[] lps, Point[] locs,
			int index) {
		int bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fh & bitPat) != 0) {
				index = placeCard(lps, locs, 2, (j == 14) ? 1 : j, index);
			}
		}
		if ((fh & 2) != 0) {
			index = placeCard(lps, locs, 2, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fd & bitPat) != 0) {
				index = placeCard(lps, locs, 3, (j == 14) ? 1 : j, index);
			}
		}
		if ((fd & 2) != 0) {
			index = placeCard(lps, locs, 3, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fs & bitPat) != 0) {
				index = placeCard(lps, locs, 0, (j == 14) ? 1 : j, index);
			}
		}
		if ((fs & 2) != 0) {
			index = placeCard(lps, locs, 0, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fc & bitPat) != 0) {
				index = placeCard(lps, locs, 1, (j == 14) ? 1 : j, index);
			}
		}
		if ((fc & 2) != 0) {
			index = placeCard(lps, locs, 1, 2, index);
		}
		return index;
	}

	private int placeAllMasksReverse(int fs, int fc, int fd, int fh, LinearLayout.LayoutParams[] lps, Point[] locs,
			int index) {
		int bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fs & bitPat) != 0) {
				index = placeCard(lps, locs, 0, (j == 14) ? 1 : j, index);
			}
		}
		if ((fs & 2) != 0) {
			index = placeCard(lps, locs, 0, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fd & bitPat) != 0) {
				index = placeCard(lps, locs, 3, (j == 14) ? 1 : j, index);
			}
		}
		if ((fd & 2) != 0) {
			index = placeCard(lps, locs, 3, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fc & bitPat) != 0) {
				index = placeCard(lps, locs, 1, (j == 14) ? 1 : j, index);
			}
		}
		if ((fc & 2) != 0) {
			index = placeCard(lps, locs, 1, 2, index);
		}

		bitPat = 2;
		for (int j = 3; j < 15; j++) {
			bitPat <<= 1;
			if ((fh & bitPat) != 0) {
				index = placeCard(lps, locs, 2, (j == 14) ? 1 : j, index);
			}
		}
		if ((fh & 2) != 0) {
			index = placeCard(lps, locs, 2, 2, index);
		}
		return index;
	}

	/**
	 * Every set bit must have a card under key "suit-value", because a null view fails at
	 * view.index. cards.set overwrites the given position, so the list stays a permutation only if
	 * each card is placed exactly once.
	 */
	private int placeCard(LinearLayout.LayoutParams[] params, Point[] locs, int suit, int value, int index) {
		String key = suit + "-" + value;
		CardView view = cardsById.get(key);
		cards.set(index, view);
		view.index = index;
		Point point = locs[index];
		LinearLayout.LayoutParams param = params[index];

		// Slides the view from its current spot to the captured point of its new position over 150
		// ms; fillAfter is off, so HandCardAnimationListener applies the position's layout params
		// when the slide ends.
		TranslateAnimation anim = new TranslateAnimation(0, point.x - view.getLeft(), 0, point.y
				- view.getTop());
		anim.setDuration(150);
		anim.setFillEnabled(true);
		anim.setFillAfter(false);
		anim.setFillBefore(false);
		anim.setInterpolator(container.getContext(), android.R.anim.decelerate_interpolator);
		anim.setAnimationListener(new HandCardAnimationListener(this, view, param));
		view.startAnimation(anim);

		container.addView(view);
		// Returns the next position to fill.
		return ++index;
	}

	public final void rebuildIndex() {
		// Adds or overwrites entries for the cards in the list; keys of cards no longer in the
		// list stay in the table.
		for (int j = 0; j < cards.size(); j++) {
			CardView card = cards.get(j);
			cardsById.put(card.getCard().toKey(), card);
		}
	}
}
