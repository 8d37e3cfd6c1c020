/*
 * BillingObserver.postBillingSupported posts this to the screen's handler, so onBillingSupported
 * runs on the handler's thread with the values captured here.
 */
package com.ixnevan.billing;

/**
 * Delivers the billing-supported answer on the screen's thread.
 */
final class BillingSupportedRunnable implements Runnable {
	final BillingObserver observer;
	final boolean supported;
	final String itemType;

	BillingSupportedRunnable(BillingObserver observer, boolean supported, String itemType) {
		this.observer = observer;
		this.supported = supported;
		this.itemType = itemType;
	}

	@Override
	public final void run() {
		observer.onBillingSupported(supported, itemType);
	}
}
