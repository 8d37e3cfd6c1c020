/*
 * Holds one static BillingObserver and forwards each billing answer from BillingService to it;
 * register replaces any earlier observer, and answers that arrive while none is registered are
 * dropped. Every method synchronizes on the class, so an answer cannot reach an observer that
 * unregister has already cleared.
 */
package com.ixnevan.billing;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * Routes the billing answers to the registered observer (the screen in front).
 */
public final class BillingManager {
	/**
	 * Null until register is called, and again after unregister.
	 */
	private static BillingObserver observer;

	private BillingManager() {
	}

	public static synchronized void register(BillingObserver billingObserver) {
		observer = billingObserver;
	}

	public static synchronized void unregister() {
		observer = null;
	}

	static synchronized void checkBillingSupportedResponse(boolean supported, String itemType) {
		if (observer != null) {
			observer.postBillingSupported(supported, itemType);
		}
	}

	static synchronized void buyPageIntentResponse(PendingIntent pendingIntent, Intent intent) {
		if (observer != null) {
			observer.startBuyPageActivity(pendingIntent, intent);
		}
	}

	static synchronized void responseCodeReceived(PurchaseInfo request, PurchaseResult result) {
		if (observer != null) {
			observer.postRequestPurchaseResponse(request, result);
		}
	}

	static synchronized void purchaseCompleted(String message, long coins) {
		if (observer != null) {
			observer.postPurchaseCompleted(message, coins);
		}
	}
}
