/*
 * Carries a seat, an amount and a bet-money view through an animation. When the animation ends, it
 * posts UpdateSeatMoneyRunnable to the controller's handler, which adds the amount to the seat's
 * current cash and removes the money view. The amount is added rather than assigned, so a negative
 * value lowers the cash.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;

import com.ixnevan.customviews.BetMoney;
import com.ixnevan.customviews.SeatGeneral;

final class SeatMoneyAnimationListener implements Animation.AnimationListener {
	final BetMoney money;

	final SeatGeneral seat;

	final long amount;

	final GameResultAlertController controller;

	SeatMoneyAnimationListener(GameResultAlertController alertController, SeatGeneral seatGeneral, long l, BetMoney betMoney) {
		controller = alertController;
		seat = seatGeneral;
		amount = l;
		money = betMoney;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		controller.handler.post(new UpdateSeatMoneyRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
