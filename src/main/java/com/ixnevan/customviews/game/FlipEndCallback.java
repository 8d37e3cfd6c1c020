/*
 * Told through onFlipEnd when a card's flip animation finishes; GameCardShowGroupXito gives one to
 * each new CardView.
 */
package com.ixnevan.customviews.game;

public interface FlipEndCallback {
	public void onFlipEnd();
}
