/*
 * Network callback that fills VipCashOutActivity from the "data" object of a reply and then hides
 * loading. The two-argument error hides loading and shows the message. The three-argument one is
 * ignored.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class CashOutResponseCallback	implements ResponseCallback {
	
	final VipCashOutActivity activity;

	CashOutResponseCallback(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		JSONObject data = response.getJsonObject("data");
		activity.applyCashOutData(data);
		// Loading is hidden only after applyCashOutData returns, so if reading "data" throws
		// JSONException this line is not reached.
		activity.setLoadingVisible(false);
	}

	@Override
	public final void onError(String error, int code) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(error, code);
	}

}
