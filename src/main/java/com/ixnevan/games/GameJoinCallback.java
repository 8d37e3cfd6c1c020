/*
 * Join request callback. Every outcome hides the loading indicator. A success passes the ok array
 * to GameJoinRunnable on the UI thread, and the two-argument error also shows the message.
 */
package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class GameJoinCallback
	extends RequestCallback
{
	final GameActivity activity;
	
	GameJoinCallback(final GameActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onResponse(JsonObjectPacket packet) throws JSONException
    {
		activity.setLoadingVisible(false);
        // A missing ok key throws JSONException out of onResponse, after the loading indicator is
        // already hidden.
        JSONArray result = packet.getJsonArray("ok");
		activity.runOnUiThread(new GameJoinRunnable(this, result));
    }

	public final void onError(String message, int code)
    {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(message, code);
    }

	public final void onError(String errorCode, int status, String message)
    {
		activity.setLoadingVisible(false);
    }
}
