/*
 * Asks GameIntentRouter for the intent that matches the game type and starts it with the table
 * data as an extra; when the router returns null, nothing starts.
 */
package com.ixnevan.ui;

import android.content.Intent;

import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.GameIntentRouter;

/**
 * Opens the game screen of the joined table, handing it the table data.
 */
final class OpenGameRunnable implements Runnable
{
	final BaseActivity activity;
	final String gameType;
	final GameData tableData;

	OpenGameRunnable(BaseActivity activity, String gameType, GameData tableData)
	{
		this.activity = activity;
		this.gameType = gameType;
		this.tableData = tableData;
	}

	@Override
	public final void run()
	{
		Intent intent = GameIntentRouter.createGameIntent(gameType, activity.getApplicationContext());
		if (intent != null)
		{
			// The game screen has to read the table data under exactly this key.
			intent.putExtra("com.iwin.games.data.tabledata.id", tableData);
			activity.startActivity(intent);
		}
	}
}
