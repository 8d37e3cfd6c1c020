/*
 * Handles the reply to request type 9, which XocDiaActionHandler sends for action 15. On success
 * the packet goes to onSlotBetsReceived; on error a non-empty message is shown.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetOddEvenCallback implements ResponseCallback {
	
	final XocDiaActionHandler owner;

	BetOddEvenCallback(XocDiaActionHandler owner) {
		this.owner = owner;
	}
	@Override
	public final void onResponse(JsonObjectPacket b) throws JSONException {
        owner.activity.onSlotBetsReceived(b);
	}

	@Override
	public final void onError(String notice, int num) {
		if (notice != null && notice.length() > 0) {
            owner.activity.showNotice(notice);
		}
	}

	/**
	 * The three-argument error variant takes no action.
	 */
	@Override
	public final void onError(String message, int code, String detail) {
	}
}
