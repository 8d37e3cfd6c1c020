/*
 * Network callback for a balance request that passes the first element of the reply's "ok" array,
 * as a long, to updateBalance. Both error callbacks are no-ops.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class OutGameBalanceCallback implements ResponseCallback {
	
	final VipBaseActivityOutGame outGame;

	OutGameBalanceCallback(VipBaseActivityOutGame activity) {
		this.outGame = activity;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		JSONArray balance = response.getJsonArray("ok");
		// getLong throws JSONException if the array is empty or its first element cannot be read
		// as a number.
		outGame.updateBalance(balance.getLong(0));
	}

	@Override
	public final void onError(String error, int code) {}
}
