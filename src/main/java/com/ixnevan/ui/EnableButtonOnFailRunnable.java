/*
 * Re-enables the lobby's play-now button; LobbyResultCallback posts it to the handler after a
 * message-and-code error.
 */
package com.ixnevan.ui;

final class EnableButtonOnFailRunnable implements Runnable
{
	final LobbyResultCallback listener;

	EnableButtonOnFailRunnable(LobbyResultCallback lobbyResultCallback)
	{
		listener = lobbyResultCallback;
	}

	@Override
	public final void run()
	{
		listener.activity.playNowButton.setEnabled(true);
	}
}
