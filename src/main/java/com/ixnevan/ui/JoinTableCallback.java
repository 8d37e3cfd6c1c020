package com.ixnevan.ui;

import com.ixnevan.games.data.GameData;
import com.ixnevan.games.data.TableDataFactory;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

/**
 * Answer of a join-table request (SBI 2): builds the table data and opens the game screen.
 */
final class JoinTableCallback implements ResponseCallback
{
	final BaseActivity activity;
	final String gameType;
	final String tableId;
	/** The stake of the lobby row the user pressed (0 if none). */
	final long stake;

	JoinTableCallback(BaseActivity activity, String gameType, String tableId, long stake)
	{
		this.activity = activity;
		this.gameType = gameType;
		this.tableId = tableId;
		this.stake = stake;
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) throws JSONException
	{
		// Loading is hidden before parsing, so a reply that throws doesn't leave it showing.
		activity.setLoadingVisible(false);
		GameData tableData = TableDataFactory.create(packet.getJsonArray("ok"), true, gameType);
		// When the factory returns null, no game screen opens.
		if (tableData != null)
		{
			tableData.tableId = gameType;
			tableData.tableName = tableId;
			if (tableData.tableMoney == 0)
				tableData.tableMoney = stake; // a reply with no stake (Chương's): the row's
			// Posted to the activity's handler, so the game screen opens on that handler's thread.
			activity.handler.post(new OpenGameRunnable(activity, gameType, tableData));
		}
	}

	@Override
	public final void onError(String message, int errorCode)
	{
		activity.showErrorMessage(message, errorCode);
	}

	@Override
	public final void onError(String message, int errorCode, String data)
	{
		activity.setLoadingVisible(false);
	}
}
