/*
 * Callback for a join-table request. On a response it hides the loading view, passes the packet to
 * onJoinTableResult and re-enables play-now. On a message-and-code error it shows the error and
 * re-enables the button.
 */
package com.ixnevan.ui;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class LobbyResultCallback implements ResponseCallback
{
	final LobbyActivity_v2 activity;

	LobbyResultCallback(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet)
	{
		activity.setLoadingVisible(false);
		activity.onJoinTableResult(packet);
		// Both paths re-enable the button through the handler, so the button is only touched on
		// the handler's thread.
		activity.handler.post(new EnableButtonOnResultRunnable(this));
	}

	@Override
	public final void onError(String desc, int size, String data)
	{}

	@Override
	public final void onError(String message, int errorCode)
	{
		activity.showErrorMessage(message, errorCode);
		activity.handler.post(new EnableButtonOnFailRunnable(this));
	}
}
