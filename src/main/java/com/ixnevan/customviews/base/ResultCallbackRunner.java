/*
 * Sets the target seat's cash to toAmount, and does nothing when the parent listener has no target
 * seat.
 */
package com.ixnevan.customviews.base;

final class ResultCallbackRunner implements Runnable {
	final ChipGatherAnimationListener parent;

	ResultCallbackRunner(ChipGatherAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		if (parent.toSeat != null)
			parent.toSeat.setCash(parent.toAmount);
	}
}
