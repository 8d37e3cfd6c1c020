package com.ixnevan.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;
import com.ixnevan.utils.Logger;

import java.util.LinkedList;

/**
 * Talks to the store's billing service (Market Billing API v1): binds to it, queues the requests
 * until it is connected and hands its answers to BillingManager.
 */
public class BillingService extends Service implements ServiceConnection {
	private static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	private static final String MARKET_PACKAGE = "com.android.vending";
	private static final String BILLING_REQUEST_METHOD = "BILLING_REQUEST";
	private static final String BILLING_REQUEST_API_VERSION = "API_VERSION";
	private static final String BILLING_REQUEST_PACKAGE_NAME = "PACKAGE_NAME";
	private static final String BILLING_REQUEST_ITEM_ID = "ITEM_ID";
	private static final String BILLING_REQUEST_ITEM_TYPE = "ITEM_TYPE";
	private static final String BILLING_REQUEST_DEVELOPER_PAYLOAD = "DEVELOPER_PAYLOAD";
	private static final String BILLING_RESPONSE_RESPONSE_CODE = "RESPONSE_CODE";
	private static final String BILLING_RESPONSE_PURCHASE_INTENT = "PURCHASE_INTENT";

	private static IMarketBillingService service;
	private static final LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();

	/**
	 * Lets the service, created by the screen rather than started, use the screen's context.
	 */
	public final void setContext(Context context) {
		attachBaseContext(context);
	}

	/**
	 * Asks whether the store supports billing for the item type; the answer goes to the observer.
	 * @return false when the store's billing service cannot be reached
	 */
	public final boolean checkBillingSupported(String itemType) {
		return new CheckBillingSupported(itemType).runRequest();
	}

	/**
	 * Asks the store to sell the product; the store's buy page opens on the answer.
	 * @return false when the store's billing service cannot be reached
	 */
	public final boolean requestPurchase(String productId, String itemType, String developerPayload) {
		return new RequestPurchase(new PurchaseInfo(productId, itemType, developerPayload)).runRequest();
	}

	public final void unbind() {
		try {
			unbindService(this);
		} catch (IllegalArgumentException e) {
			// not bound
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private boolean bindToMarketBillingService() {
		try {
			Intent intent = new Intent(MARKET_BILLING_SERVICE_ACTION);
			intent.setPackage(MARKET_PACKAGE);
			return bindService(intent, this, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			Logger.error("BillingService", "Security exception: " + e.getMessage(), e);
		}
		return false;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = binder == null ? null : IMarketBillingService.Stub.asInterface(binder);
		while (!pendingRequests.isEmpty()) {
			BillingRequest request = pendingRequests.removeFirst();
			if (service == null || !request.run()) {
				request.onServiceUnavailable();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	/**
	 * A request to the store's billing service.
	 */
	abstract class BillingRequest {
		/**
		 * Sends the request now if connected, else binds and sends it once connected.
		 */
		final boolean runRequest() {
			if (service != null && run()) {
				return true;
			}
			if (bindToMarketBillingService()) {
				pendingRequests.add(this);
				return true;
			}
			return false;
		}

		/**
		 * Sends the request.
		 * @return false when the service failed
		 */
		final boolean run() {
			try {
				handleResponse(service.sendBillingRequest(makeRequest()));
				return true;
			} catch (RemoteException e) {
				Logger.error("BillingService", "remote billing service crashed: " + e.getMessage(), e);
				service = null;
				return false;
			}
		}

		final Bundle makeRequestBundle(String method) {
			Bundle request = new Bundle();
			request.putString(BILLING_REQUEST_METHOD, method);
			request.putInt(BILLING_REQUEST_API_VERSION, 1);
			request.putString(BILLING_REQUEST_PACKAGE_NAME, getPackageName());
			return request;
		}

		abstract Bundle makeRequest();

		abstract void handleResponse(Bundle response);

		/**
		 * The store could not be reached.
		 */
		abstract void onServiceUnavailable();
	}

	/**
	 * CHECK_BILLING_SUPPORTED.
	 */
	final class CheckBillingSupported extends BillingRequest {
		final String itemType;

		CheckBillingSupported(String itemType) {
			this.itemType = itemType;
		}

		@Override
		final Bundle makeRequest() {
			Bundle request = makeRequestBundle("CHECK_BILLING_SUPPORTED");
			request.putString(BILLING_REQUEST_ITEM_TYPE, itemType);
			return request;
		}

		@Override
		final void handleResponse(Bundle response) {
			int responseCode = response.getInt(BILLING_RESPONSE_RESPONSE_CODE);
			BillingManager.checkBillingSupportedResponse(PurchaseResult.valueOf(responseCode) == PurchaseResult.RESULT_OK, itemType);
		}

		@Override
		final void onServiceUnavailable() {
			BillingManager.checkBillingSupportedResponse(false, itemType);
		}
	}

	/**
	 * REQUEST_PURCHASE: the answer carries the store's buy page.
	 */
	final class RequestPurchase extends BillingRequest {
		final PurchaseInfo purchase;

		RequestPurchase(PurchaseInfo purchase) {
			this.purchase = purchase;
		}

		@Override
		final Bundle makeRequest() {
			Bundle request = makeRequestBundle("REQUEST_PURCHASE");
			request.putString(BILLING_REQUEST_ITEM_ID, purchase.productId);
			request.putString(BILLING_REQUEST_ITEM_TYPE, purchase.itemType);
			if (purchase.developerPayload != null && purchase.developerPayload.length() > 0) {
				request.putString(BILLING_REQUEST_DEVELOPER_PAYLOAD, purchase.developerPayload);
			}
			return request;
		}

		@Override
		final void handleResponse(Bundle response) {
			PendingIntent pendingIntent = response.getParcelable(BILLING_RESPONSE_PURCHASE_INTENT);
			if (pendingIntent == null) {
				BillingManager.responseCodeReceived(purchase, PurchaseResult.valueOf(response.getInt(BILLING_RESPONSE_RESPONSE_CODE, PurchaseResult.RESULT_ERROR.ordinal())));
				return;
			}
			BillingManager.buyPageIntentResponse(pendingIntent, new Intent());
		}

		@Override
		final void onServiceUnavailable() {
			BillingManager.responseCodeReceived(purchase, PurchaseResult.RESULT_SERVICE_UNAVAILABLE);
		}
	}
}
