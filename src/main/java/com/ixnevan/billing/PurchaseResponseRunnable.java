package com.ixnevan.billing;

/**
 * Delivers the store's answer to a purchase request on the screen's thread.
 */
final class PurchaseResponseRunnable implements Runnable {
	final BillingObserver observer;
	final PurchaseInfo request;
	final PurchaseResult result;

	PurchaseResponseRunnable(BillingObserver observer, PurchaseInfo request, PurchaseResult result) {
		this.observer = observer;
		this.request = request;
		this.result = result;
	}

	@Override
	public final void run() {
		// request is the PurchaseInfo of the original call, so the screen can tell which product
		// the answer is for.
		observer.onRequestPurchaseResponse(request, result);
	}
}
