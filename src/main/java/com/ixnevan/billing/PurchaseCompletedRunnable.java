/*
 * BillingObserver.postPurchaseCompleted posts this to the screen's handler, so onPurchaseCompleted
 * runs on its thread; coins is -1 when no balance came back.
 */
package com.ixnevan.billing;

/**
 * Delivers a credited purchase on the screen's thread.
 */
final class PurchaseCompletedRunnable implements Runnable {
	final BillingObserver observer;
	final String message;
	final long coins;

	PurchaseCompletedRunnable(BillingObserver observer, String message, long coins) {
		this.observer = observer;
		this.message = message;
		this.coins = coins;
	}

	@Override
	public final void run() {
		observer.onPurchaseCompleted(message, coins);
	}
}
