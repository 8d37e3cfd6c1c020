package com.ixnevan.ui;

import android.view.View;

/**
 * Click on a lobby row; joins that row's game at its stake.
 */
final class JoinTableClickListener implements View.OnClickListener
{
	final String gameName;
	final LobbyActivity_v2 activity;
	/** The table's stake as its lobby row gives it (0 for a card game's row). */
	final long stake;

	JoinTableClickListener(LobbyActivity_v2 lobbyActivity_v2, String game, long stake)
	{
		activity = lobbyActivity_v2;
		gameName = game;
		this.stake = stake;
	}

	@Override
	public final void onClick(View v)
	{
		// The loading view is shown before the request so it covers the wait.
		activity.setLoadingVisible(true);
		activity.requestWithDialog(activity.gameItem.getTitle(), gameName, -1, false, 0, stake);
	}
}
