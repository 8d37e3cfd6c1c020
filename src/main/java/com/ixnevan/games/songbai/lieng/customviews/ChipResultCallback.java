/*
 * Single-method callback that hands back one Tile as its result.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.object.Tile;

public interface ChipResultCallback
{
	public abstract void onResult(Tile dataTile);
}
