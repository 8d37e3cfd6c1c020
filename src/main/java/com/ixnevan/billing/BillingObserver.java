package com.ixnevan.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import com.ixnevan.utils.Logger;

/**
 * Receives the billing answers on the screen's handler and opens the store's buy page.
 */
public abstract class BillingObserver {
	/**
	 * The screen that opens the buy page, and the handler on whose thread the on... callbacks run.
	 */
	private final Activity activity;
	private final Handler handler;

	public BillingObserver(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Whether the store supports billing for the item type.
	 */
	public abstract void onBillingSupported(boolean supported, String itemType);

	/**
	 * The store's answer to a purchase request.
	 */
	public abstract void onRequestPurchaseResponse(PurchaseInfo request, PurchaseResult result);

	/**
	 * A purchase was credited: the server's message and the new balance (-1 when not sent).
	 */
	public abstract void onPurchaseCompleted(String message, long coins);

	/**
	 * Opens the store's buy page in the screen's task.
	 */
	final void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
		try {
			// The intent is passed as fill-in; flag masks, flag values and extra flags are all 0,
			// so none change.
			activity.startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			// A canceled pending intent is only logged; the observer is not told.
			Logger.error("BillingObserver", "Error@startBuyPageActivity:" + e.getMessage(), e);
		}
	}

	/**
	 * The post methods may be called from any thread; they only queue the callback on the handler.
	 * startBuyPageActivity instead runs on the calling thread.
	 */
	final void postBillingSupported(boolean supported, String itemType) {
		handler.post(new BillingSupportedRunnable(this, supported, itemType));
	}

	final void postRequestPurchaseResponse(PurchaseInfo request, PurchaseResult result) {
		handler.post(new PurchaseResponseRunnable(this, request, result));
	}

	final void postPurchaseCompleted(String message, long coins) {
		handler.post(new PurchaseCompletedRunnable(this, message, coins));
	}
}
