/*
 * Response handler that reads the remaining money from the first element of the ok array and
 * updates the activity's cash. Both error callbacks ignore failures.
 */
package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ServerCallbackAdapter
	implements ResponseCallback
{
	final GameActivity activity;

	ServerCallbackAdapter(GameActivity activity)
	{
		this.activity = activity;
	}

	public final void onError(String message, int code)
	{
	}

	public final void onResponse(JsonObjectPacket response)
		throws JSONException
	{
		// A missing or empty ok array throws JSONException to the caller, and the cash is left
		// unchanged.
		JSONArray result = response.getJsonArray("ok");
		long moneyRemain = result.getLong(0);
		this.activity.updateCash(moneyRemain);
	}

	public final void onError(String errorCode, int status, String message)
	{
	}
}
