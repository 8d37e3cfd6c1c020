package com.ixnevan.utils;

/** A game step that could not be carried out: a missing seat, a bad card, a state out of order. */
public class GameException extends Exception {
	/**
	 * A checked exception, so every caller must handle or declare it.
	 */
	public GameException(String message) {
		super(message);
	}
}
