/*
 * Callback set on the user card panel that is told when a selection is toggled and returns a
 * boolean result.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

public interface SeatCallback {
	public abstract boolean onToggle(boolean selected);
}
