package com.ixnevan.billing;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The game server's answer to a bought order: its message and, when it sends it, the new balance.
 */
final class PurchaseCreditCallback implements ResponseCallback {
	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// "ok" is read as [message, balance]. The balance is optional and becomes -1 when missing
		// or not a number; a missing message throws JSONException.
		JSONArray ok = packet.getJsonArray("ok");
		BillingManager.purchaseCompleted(ok.getString(0), ok.optLong(1, -1L));
	}

	@Override
	public final void onError(String message, int code) {
		// An error reports its message with no balance; the code and the data are not passed on.
		BillingManager.purchaseCompleted(message, -1L);
	}

	@Override
	public final void onError(String message, int code, String data) {
		BillingManager.purchaseCompleted(message, -1L);
	}
}
