/*
 * Callback for player-bet requests on secondary slots. A reply goes to the activity's
 * onBetResponse, and the two-argument error is shown as a notice on the UI thread. The
 * three-argument error overload does nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class DoubleBetCallback implements ResponseCallback {

	final ActivityActionListener owner;

	DoubleBetCallback(ActivityActionListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JsonObjectPacket jo) throws JSONException {
		this.owner.activity.onBetResponse(jo);
	}

	@Override
	public void onError(String message, int start, String main) {
	}

	@Override
	public void onError(String error, int start) {
		this.owner.activity.runOnUiThread(new DoubleBetToastRunnable(this, error));
	}
}
