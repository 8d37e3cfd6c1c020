/*
 * Adds the carried amount to the seat's cash, so 500 plus 200 gives 700, then removes the money
 * view.
 */
package com.ixnevan.customviews.base;

final class UpdateSeatMoneyRunnable implements Runnable {
	final SeatMoneyAnimationListener parent;

	UpdateSeatMoneyRunnable(SeatMoneyAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		long l = parent.seat.getCash() + parent.amount;
		parent.seat.setCash(l);
		parent.controller.removeView(parent.money);
	}
}
