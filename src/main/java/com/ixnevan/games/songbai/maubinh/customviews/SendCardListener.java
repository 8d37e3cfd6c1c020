package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.object.Tile;

/**
 * Use this interface to inform when a card is drop on SendCardZone
 */
public interface SendCardListener {
	void onCardSent(Tile card);
}
