/*
 * Passes each seat id reported to this listener to BaiCaoActivity.dealNextCard, together with the
 * activity, callback and flag of its DealCardRunnable.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;

final class DealCardCallback implements MessageListener {
	final DealCardRunnable parent;

	DealCardCallback(DealCardRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public void onMessage(String seatId) {
		BaiCaoActivity.dealNextCard(this.parent.thread, seatId, this.parent.withdrawal, this.parent.betResult);
	}
}
