/*
 * Runs when a seat's card animation ends and turns that seat's cards face up. For the seat whose
 * inherited seatIndex equals index, it also notifies one thread waiting on activity.lock while
 * holding that lock's monitor.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;

final class CardAnimationCounter extends BaiToSeatCallback {
	final BaiCaoActivity activity;
	final BaiCaoSeat seat;
	final  int index;

	CardAnimationCounter(BaiCaoActivity owner, int position, BaiCaoSeat targetSeat, int lastIndex) {
		super(owner, position);
		this.activity = owner;
		this.seat = targetSeat;
		this.index = lastIndex;
	}

	@Override
	public void onResult() {
		this.seat.setCardsFaceUp(true);
		// the last seat wakes the waiting dealing thread
		if(this.seatIndex == this.index) {
			synchronized(this.activity.lock) {
				this.activity.lock.notify();
			}
		}
	}
}
