/*
 * Receives the card the player confirms on a XitoSelectCardBoard.
 */
package com.ixnevan.customviews.game;

import com.ixnevan.object.Tile;

public interface CardSelectCallback {
	public void onCardChosen(Tile card);
}
