/*
 * Stand-in for the store's in-app billing service (Android Market's MarketBillingService, bound with
 * the action com.android.vending.billing.MarketBillingService.BIND), which can't be had here. Nothing
 * binds it by itself: a test hands it to the app (Robolectric's setComponentNameAndServiceForBindService
 * with COMPONENT). It sells nothing: it answers that billing is unavailable, and no purchase is made,
 * unless a test's own call to setTestPurchase(productId) lets the user buy that product. Then billing is
 * supported, a request for that product is taken (RESULT_OK, a request id and the buy page), and the store's
 * broadcasts to the app follow as if the user paid on the buy page: RESPONSE_CODE, then
 * PURCHASE_STATE_CHANGED with the order's signed data. A request for another product is cancelled by the user.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketBillingService extends IMarketBillingService.Stub {
	public static final ComponentName COMPONENT = new ComponentName("com.android.vending", "com.android.vending.billing.MarketBillingService");

	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_BILLING_UNAVAILABLE = 3;

	private final Context context;
	private String testPurchase;
	private long nextRequestId = 1;

	public MarketBillingService(Context context) {
		this.context = context;
	}

	/** Lets the user buy this product (a test's own call). */
	public void setTestPurchase(String productId) {
		testPurchase = productId;
	}

	@Override
	public Bundle sendBillingRequest(Bundle request) {
		Bundle response = new Bundle();
		String method = request.getString("BILLING_REQUEST");
		if (testPurchase == null) {
			response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
		} else if ("REQUEST_PURCHASE".equals(method) && testPurchase.equals(request.getString("ITEM_ID"))) {
			long requestId = nextRequestId++;
			Intent buyPage = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
			response.putInt("RESPONSE_CODE", RESULT_OK);
			response.putLong("REQUEST_ID", requestId);
			response.putParcelable("PURCHASE_INTENT", PendingIntent.getActivity(context, 0, buyPage, PendingIntent.FLAG_IMMUTABLE));
			paid(request.getString("PACKAGE_NAME"), requestId, request.getString("DEVELOPER_PAYLOAD"));
		} else if ("REQUEST_PURCHASE".equals(method)) {
			response.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
		} else {
			response.putInt("RESPONSE_CODE", RESULT_OK);
		}
		return response;
	}

	private void paid(String packageName, long requestId, String payload) {
		Intent answer = new Intent("com.android.vending.billing.RESPONSE_CODE").setPackage(packageName);
		answer.putExtra("request_id", requestId);
		answer.putExtra("response_code", RESULT_OK);
		context.sendBroadcast(answer);
		try {
			JSONObject order = new JSONObject();
			order.put("notificationId", "notify-" + requestId);
			order.put("orderId", "order-" + requestId);
			order.put("packageName", packageName);
			order.put("productId", testPurchase);
			order.put("purchaseTime", System.currentTimeMillis());
			order.put("purchaseState", 0);
			order.put("developerPayload", payload == null ? "" : payload);
			JSONObject signed = new JSONObject();
			// The store first sends IN_APP_NOTIFY and signs the nonce the app passes with
			// GET_PURCHASE_INFORMATION; this stub skips both and uses the request id.
			signed.put("nonce", requestId);
			signed.put("orders", new JSONArray().put(order));
			Intent state = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED").setPackage(packageName);
			state.putExtra("inapp_signed_data", signed.toString());
			// The store sends a Base64 RSA signature; this text is fixed.
			state.putExtra("inapp_signature", "test-signature-" + requestId);
			context.sendBroadcast(state);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
