/*
 * Sets the sending seat's cash to its post-bet figure as the chip starts moving. This is skipped
 * for pot chips, which have no seat, and for transfers to the same seat.
 */
package com.ixnevan.customviews.base;

final class ChipArrivalTask implements Runnable{
	final ChipGatherAnimationListener listener;

	ChipArrivalTask(ChipGatherAnimationListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		if (listener.fromSeat != null && !listener.fromSeat.equals(listener.toSeat))
			listener.fromSeat.setCash(listener.fromAmount);
	}
}
