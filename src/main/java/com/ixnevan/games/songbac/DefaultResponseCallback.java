/*
 * Callback for the action 16 request in ActivityActionListener. A reply goes to onDefaultResponse,
 * and a non-empty two-argument error is shown as a notice directly, without posting to the UI
 * thread. The three-argument error overload does nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class DefaultResponseCallback implements ResponseCallback {

	final ActivityActionListener owner;

	DefaultResponseCallback(ActivityActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JsonObjectPacket jo) throws JSONException {
		this.owner.activity.onDefaultResponse(jo);
	}

	@Override
	public void onError(String message, int start, String main) {
	}

	@Override
	public void onError(String error, int start) {
		if (error != null && error.length() > 0)
			this.owner.activity.showWeakConnectNotice(error);
	}
}
