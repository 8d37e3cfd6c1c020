/*
 * Routes the outcome of the match list request back to FootballActivity. On success it passes the
 * content array from the data object; on error it posts FootballRefreshRunnable to the UI thread
 * and shows the error message with its code.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class FootballMatchesCallback implements ResponseCallback {
	final FootballActivity activity;

	FootballMatchesCallback(FootballActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		activity.onMatchesLoaded(response.getJsonObject("data").getJSONArray("content"));
	}

	@Override
	public final void onError(String message, int code) {
		activity.runOnUiThread(new FootballRefreshRunnable(activity));
		activity.showErrorMessage(message, code);
	}

	@Override
	public final void onError(String message, int code, String extra) {
	}
}
