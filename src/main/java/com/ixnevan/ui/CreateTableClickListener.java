/*
 * Handles the create-table button. It shows the coming-soon notice, writes a log line with the
 * current game subtitle and selected rule, and puts them into a one-entry map that it passes to
 * t.a under "game".
 */
package com.ixnevan.ui;

import android.view.View;

import com.flurry.android.t;
import com.ixnevan.utils.Logger;

import java.util.HashMap;
import java.util.Map;

final class CreateTableClickListener implements View.OnClickListener
{
	final LobbyActivity_v2 activity;

	CreateTableClickListener(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onClick(View v)
	{
		activity.notifyMessage(activity.getString(R.string.general_coming_soon));
		Logger.log("Lobby_v2", "--------------------Flurry Log mCreateTable ------------------: game: " + activity.gameItem.getSubtitle() + ", rule: " + activity.gameRules[activity.selectedGameIndex].getSecond());
		Map articleParams = new HashMap();

		// The key joins "create_table " with the game subtitle, and the value is the selected
		// rule's second field; for a game subtitled X the key is "create_table X".
		articleParams.put("create_table " + activity.gameItem.getSubtitle(), activity.gameRules[activity.selectedGameIndex].getSecond());

		// log the event
		t.a("game", articleParams);
		
	}
}
