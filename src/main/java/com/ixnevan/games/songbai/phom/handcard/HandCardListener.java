package com.ixnevan.games.songbai.phom.handcard;

import com.ixnevan.utils.GameException;

/**
 * Set on each card through setHandListener in HandCardAdapter.addCard.
 */
public interface HandCardListener {

	/**
	 * Handles a card move attempt.
	 */
	void moveCard(CardHandle view, int from, int to) throws GameException;

	int rank(int from, int to);

}
