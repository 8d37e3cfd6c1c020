/*
 * Handles the play-now button: it writes a debug log line, then calls requestTableList on the
 * lobby activity.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.utils.Logger;

final class PlayNowClickListener implements View.OnClickListener
{
	final LobbyActivity_v2 activity;

	PlayNowClickListener(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onClick(View v)
	{
		Logger.log("Lobby_v2", "Playnow clicked.................");
		activity.requestTableList();
	}
}
