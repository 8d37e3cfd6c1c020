/*
 * A pair of strings, filled by GameConfigManager.putData from one two-element JSON array.
 */
package com.ixnevan.games;

public final class GamePairItem {
	String first;
	String second;

	public final String getFirst() {
		return first;
	}

	public final String getSecond() {
		return second;
	}
}
