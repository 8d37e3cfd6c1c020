/*
 * Handles the reply to a dealer change. It reads the first string of the "ok" array as the new
 * dealer id and runs a DealerUpdateRunnable on the UI thread.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class DealerChangeCallback implements ResponseCallback {
	final BaiCaoActivity en;

	DealerChangeCallback(BaiCaoActivity activity) {
		en = activity;
	}

	@Override
	public void onResponse(JsonObjectPacket packet) throws JSONException {
		String dealerId = packet.getJsonArray("ok").getString(0);
		en.runOnUiThread(new DealerUpdateRunnable(this, dealerId));
	}

	@Override
	public void onError(String message, int code, String detail) {
		// The detailed error is shown only when selectedSeatId is empty, and the two-argument
		// overload shows nothing.
		if(en.selectedSeatId.equals(""))
			en.showErrorMessage(message, code);
	}

	@Override
	public void onError(String message, int code) {
	}
}
