/*
 * Callbacks for a card moved to an index, a change of hand state and a change of hand.
 */
package com.ixnevan.games.songbai.phom.handcard;

import com.ixnevan.utils.GameException;

/**
 * Callback for card events.
 */
public interface HandCardCallback {

	void onCardMoved(CardHandle view, int index) throws GameException;

	void onHandStateChanged(int state);

	void onHandChanged();
}
