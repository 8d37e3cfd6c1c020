package com.ixnevan.ui;

import android.view.View;

final class JoinTableClickListener implements View.OnClickListener
{
	final String gameName;
	final LobbyActivity_v2 activity;

	JoinTableClickListener(LobbyActivity_v2 lobbyActivity_v2, String game)
	{
		activity = lobbyActivity_v2;
		gameName = game;
	}

	@Override
	public final void onClick(View v)
	{
		activity.setLoadingVisible(true);
		activity.requestWithDialog(activity.gameItem.getTitle(), gameName, -1, false, 0);
	}
}
