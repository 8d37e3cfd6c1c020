/*
 * Re-enables the play-now button; LobbyResultCallback posts it to the activity handler once a
 * response packet has been handled.
 */
package com.ixnevan.ui;

final class EnableButtonOnResultRunnable implements Runnable
{
	final LobbyResultCallback listener;

	EnableButtonOnResultRunnable(LobbyResultCallback lobbyResultCallback)
	{
		listener = lobbyResultCallback;
	}

	@Override
	public final void run()
	{
		listener.activity.playNowButton.setEnabled(true);
	}
}
