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
	
	public final void a(JsonObjectPacket packet) throws JSONException
    {
		activity.c(false);
        JSONArray result = packet.getJsonArray("ok");
		activity.runOnUiThread(new GameJoinRunnable(this, result));
    }

	public final void a(String message, int code)
    {
		activity.c(false);
		activity.d(message, code);
    }

	public final void a(String errorCode, int status, String message)
    {
		activity.c(false);
    }
}
