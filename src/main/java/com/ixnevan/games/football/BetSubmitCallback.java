package com.ixnevan.games.football;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

// binding data, parse response data and refresh user info and history
final class BetSubmitCallback implements ResponseCallback {
	final FootballBetActivity activity;
	/**
	 * The bet amount is kept here so the result handler can use it once the response arrives.
	 */
	final long amount;
	
	BetSubmitCallback(FootballBetActivity activity, long amount) {
		this.activity = activity;
		this.amount = amount;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket response) {
		// process data into views, must run in UI thread
		activity.runOnUiThread(new BetResultRunnable(this, response));
	}
	
	// error while making request
	@Override
	public final void onError(String message, int code) {
		// error, show the server's message to notify user
		activity.runOnUiThread(new BetRefusedRunnable(activity, message));
	}

	/**
	 * This variant does nothing, so no message is shown to the user.
	 */
	@Override
	public final void onError(String message, int code, String respStr) {
	}
}
