/*
 * Plain holder that pairs a name with an array of tiles; both fields are public and mutable.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import com.ixnevan.object.Tile;

public final class CardGroup{
	public String name;
	public Tile[] cards;
}
