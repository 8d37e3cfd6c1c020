/*
 * Response callback that hands successful packets to the lobby activity's onResponse and turns a
 * message-and-code error into an error dialog.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class LobbyErrorCallback implements ResponseCallback
{
	final LobbyActivity_v2 activity;

	LobbyErrorCallback(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException
	{
		activity.onResponse(packet);
	}

	/**
	 * An error delivered in this three-argument form is ignored.
	 */
	@Override
	public final void onError(String desc, int size, String data)
	{}

	@Override
	public final void onError(final String message, int errorCode)
	{
		// The dialog is built in a runnable posted to the activity handler, so the UI work runs on
		// the handler's thread.
		activity.handler.post(new ShowErrorDialogRunnable(this, message));
	}
}
