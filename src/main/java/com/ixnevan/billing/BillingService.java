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
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.utils.Logger;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the store's billing service (Market Billing API v1): binds to it, queues the requests
 * until it is connected and hands its answers to BillingManager. The store's later broadcasts
 * (BillingReceiver) come back here: the answer code of a purchase request, and the purchase state
 * change, whose signed purchase goes to the game server to be credited.
 */
public class BillingService extends Service implements ServiceConnection {
	/**
	 * setPackage in bindToMarketBillingService limits binding to the store's own package.
	 */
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
	private static final String BILLING_RESPONSE_REQUEST_ID = "REQUEST_ID";
	/** The store's purchase state of an order: bought. */
	private static final int PURCHASE_STATE_PURCHASED = 0;
	/** The store in the server's list of payment methods. */
	private static final int STORE_METHOD_ID = 2;

	/** The purchase requests the store took, by request id, until their answer code comes. */
	private static final HashMap<Long, PurchaseInfo> sentRequests = new HashMap<Long, PurchaseInfo>();

	/**
	 * Null until onServiceConnected, and again after a disconnect, a RemoteException or unbind.
	 * The next request then binds again.
	 */
	private IMarketBillingService service;
	/**
	 * Requests waiting for the bind to complete, sent in arrival order once it does.
	 */
	private final LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();

	/**
	 * Lets the service, created by the screen rather than started, use the screen's context.
	 */
	public final void setContext(Context context) {
		// attachBaseContext throws once a base context is set, so call this once, before any
		// request. bindService and getPackageName need the base context.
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
		// unbindService throws IllegalArgumentException when this connection is not bound.
		// Ignoring it lets unbind be called at any time.
		try {
			unbindService(this);
		} catch (IllegalArgumentException e) {
			// not bound
		}
		service = null;
	}

	/**
	 * The store's answer code to a purchase request it took (RESPONSE_CODE broadcast).
	 */
	static void checkResponseCode(long requestId, PurchaseResult result) {
		PurchaseInfo purchase;
		synchronized (sentRequests) {
			// Removed, so each request id is answered once. A repeated or unknown id is dropped.
			purchase = sentRequests.remove(requestId);
		}
		if (purchase != null) {
			BillingManager.responseCodeReceived(purchase, result);
		}
	}

	/**
	 * The store's purchase state change (PURCHASE_STATE_CHANGED broadcast): a bought order is sent,
	 * signed as the store signed it, to the game server, which checks it and credits the chips.
	 */
	static void purchaseStateChanged(String signedData, String signature) {
		// Malformed signed data is logged and nothing is sent.
		try {
			JSONArray orders = new JSONObject(signedData).optJSONArray("orders");
			// Without an "orders" array nothing is sent.
			for (int i = 0; orders != null && i < orders.length(); i++) {
				// An order without purchaseState reads as -1 and, like any state but purchased,
				// sends nothing.
				if (orders.getJSONObject(i).optInt("purchaseState", -1) == PURCHASE_STATE_PURCHASED) {
					// The whole signed data goes once, as soon as one order is purchased; the
					// other orders travel inside it. The return stops a second submission of the
					// same data.
					ApiClient.submitCard(new PurchaseCreditCallback(), "inapp", STORE_METHOD_ID, signedData, signature);
					return;
				}
			}
		} catch (JSONException e) {
			Logger.error("BillingService", "Error@purchaseStateChanged:" + e.getMessage(), e);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means nothing can bind to this service; the screen creates it as a plain
		// object.
		return null;
	}

	private boolean bindToMarketBillingService() {
		try {
			Intent intent = new Intent(MARKET_BILLING_SERVICE_ACTION);
			intent.setPackage(MARKET_PACKAGE);
			// true only means the bind has started; the binder arrives later in
			// onServiceConnected.
			return bindService(intent, this, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			Logger.error("BillingService", "Security exception: " + e.getMessage(), e);
		}
		return false;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// A null binder leaves service null, so every queued request is answered as unavailable.
		service = binder == null ? null : IMarketBillingService.Stub.asInterface(binder);
		while (!pendingRequests.isEmpty()) {
			BillingRequest request = pendingRequests.removeFirst();
			// Each queued request is either sent or reported unavailable; none is left in the
			// queue. A RemoteException in run() clears service, so the rest are reported
			// unavailable too.
			if (service == null || !request.run()) {
				request.onServiceUnavailable();
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Queued requests stay queued; the next request binds again.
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
			// A failed send falls through to a new bind, and the request is sent again once
			// connected.
			if (service != null && run()) {
				return true;
			}
			if (bindToMarketBillingService()) {
				pendingRequests.add(this);
				return true;
			}
			// onServiceUnavailable is not called here; the caller learns of the failure only
			// through this false.
			return false;
		}

		/**
		 * Sends the request.
		 * @return false when the service failed
		 */
		final boolean run() {
			try {
				// handleResponse runs only after the remote call returns.
				handleResponse(service.sendBillingRequest(makeRequest()));
				return true;
			} catch (RemoteException e) {
				Logger.error("BillingService", "remote billing service crashed: " + e.getMessage(), e);
				// Cleared so the next runRequest binds again instead of reusing a broken binder.
				service = null;
				return false;
			}
		}

		final Bundle makeRequestBundle(String method) {
			Bundle request = new Bundle();
			request.putString(BILLING_REQUEST_METHOD, method);
			// Version 1 of the store's billing API.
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
			// Only RESULT_OK counts as supported; every other code, unknown ones included, means
			// not supported.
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
			// The payload is left out when it is null or empty.
			if (purchase.developerPayload != null && purchase.developerPayload.length() > 0) {
				request.putString(BILLING_REQUEST_DEVELOPER_PAYLOAD, purchase.developerPayload);
			}
			return request;
		}

		@Override
		final void handleResponse(Bundle response) {
			PendingIntent pendingIntent = response.getParcelable(BILLING_RESPONSE_PURCHASE_INTENT);
			// No buy page means the store answered at once. Its code goes straight to the observer
			// and no broadcast is awaited; a missing code reads as RESULT_ERROR.
			if (pendingIntent == null) {
				BillingManager.responseCodeReceived(purchase, PurchaseResult.valueOf(response.getInt(BILLING_RESPONSE_RESPONSE_CODE, PurchaseResult.RESULT_ERROR.ordinal())));
				return;
			}
			// Stored before the buy page opens, so the RESPONSE_CODE broadcast can find it. A
			// missing request id is stored under -1.
			synchronized (sentRequests) {
				sentRequests.put(response.getLong(BILLING_RESPONSE_REQUEST_ID, -1), purchase);
			}
			// An empty fill-in intent: the pending intent starts as the store built it.
			BillingManager.buyPageIntentResponse(pendingIntent, new Intent());
		}

		@Override
		final void onServiceUnavailable() {
			BillingManager.responseCodeReceived(purchase, PurchaseResult.RESULT_SERVICE_UNAVAILABLE);
		}
	}
}
