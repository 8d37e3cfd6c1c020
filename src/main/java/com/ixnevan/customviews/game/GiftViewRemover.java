/*
 * Removes the faded gift image from the GameGiftController, ending the gift's animation chain.
 */
package com.ixnevan.customviews.game;

final class GiftViewRemover implements Runnable {
	final GiftFadeListener listener;
	GiftViewRemover(GiftFadeListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.gift.controller.removeView(listener.gift.imageView); 
	}
}
