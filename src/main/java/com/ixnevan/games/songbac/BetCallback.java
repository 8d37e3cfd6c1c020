/*
 * Handles the reply to the EVEN/ODD request that XocDiaActionHandler sends for actions 12 and 13.
 * A success goes to XocDiaActivity.onShootResponse, and an error shows its message.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetCallback implements ResponseCallback {
	final XocDiaActionHandler owner;
		
	BetCallback(XocDiaActionHandler owner) {
		this.owner = owner;
		
	}
	@Override
	public final void onResponse(JsonObjectPacket b) throws JSONException {
        XocDiaActivity.onShootResponse(owner.activity, b);
	}

	@Override
	public final void onError(String message, int code) {
		// A null or empty message shows no notice.
		if (message != null && message.length() > 0) {
            owner.activity.showNotice(message);
		}
	}

	@Override
	public final void onError(String message, int code, String detail) {

	}
}
