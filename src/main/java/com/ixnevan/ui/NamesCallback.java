package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/** The values of the saved keys (HLP 0 `data:{...}`), saved back in the encoded preference. */
final class NamesCallback implements ResponseCallback {
	final LoadingActivity activity;

	NamesCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException {
		// Without data, nothing is stored and the earlier saved value stays.
		if (packet.hasKey("data")) {
			// The whole data object is stored as its JSON text.
			activity.storeSession(packet.getJsonObject("data").toString());
		}
	}

	@Override
	public final void onError(String message, int code) {
	}

	@Override
	public final void onError(String message, int code, String detail) {
	}
}
