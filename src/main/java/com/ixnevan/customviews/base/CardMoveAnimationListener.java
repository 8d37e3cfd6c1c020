/*
 * Ends a dealt card's flight: when the move animation finishes, it queues the card view's removal
 * from the controller's card layer. It then hands the destination seat's player name to the
 * callback.
 */
package com.ixnevan.customviews.base;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class CardMoveAnimationListener implements Animation.AnimationListener {

	final GameCardController controller;
	final View view;
	final SeatGeneral general;
	final MessageListener callback;

	CardMoveAnimationListener(GameCardController controller, View view, SeatGeneral general, MessageListener callback) {
		this.controller = controller;
		this.view = view;
		this.general = general;
		this.callback = callback;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		try {
			GameCardController gcc = controller;
			View v = view;
			gcc.removeCardView(v);
		} catch (RuntimeException e) {
			Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
		}
		// The removal is only posted to the handler, so the callback may run before the view is
		// gone. A failure while posting is logged and does not stop the callback.
		if (callback != null)
			callback.onMessage(general.player.name);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
