/*
 * Result listener for DealCardsRunnable: it sets the seat's cash to the stored balance, then wakes
 * one thread waiting on the activity lock, if any.
 */
package com.ixnevan.games.songbaibj;

final class DealCallback implements com.ixnevan.customviews.base.OnResultListener {
	final DealCardsRunnable parent;

	DealCallback(DealCardsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult() {
		parent.seat.setCash(parent.chipsBalance);
		synchronized (parent.activity.lock) {
			parent.activity.lock.notify();
		}
	}
}
