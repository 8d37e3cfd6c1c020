/*
 * Handles a request to buy chips. With auto-play on, it sends the smaller of pendingRaise and the
 * amount at index 2 without asking. Otherwise it stores the cash from index 2 on the app, fills a
 * Bundle with the message at 0, the cash at 2, the minimum at 3 and the maximum at 4, then builds,
 * stores and shows the buy-chip dialog.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToShowBuyChipRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonArrayPacket response;

	BaiToShowBuyChipRunnable(final BaiToActivity baiToActivity, final JsonArrayPacket jsonArray)
	{
		activity = baiToActivity;
		response = jsonArray;
	}

	@Override
	public final void run()
	{
		if (activity.autoPlayEnabled)
		{
			try
			{
				long needed = response.getLong(2);
				// Example: pendingRaise 500 with 300 needed sends 300, while pendingRaise 200 with
				// 300 needed sends 200.
				long toSend = activity.pendingRaise < needed ? activity.pendingRaise : needed;
				GameValueRequest.sendValueByGame(activity.sessionListener, activity.gameType, 1, toSend);
			} catch (JSONException e)
			{
				Logger.error(getClass().getName(), "Erorr@createDialogBuyChip:" + e.getMessage(), e);
			}
		} else
		{
			Bundle data = new Bundle();
			// A JSON error stops filling the Bundle partway, but the dialog is still built and
			// shown with whatever keys were already set.
			try
			{
				data.putString("message", response.getString(0));
				activity.app.setCash(response.getLong(2));

				data.putLong("cash", response.getLong(2));
				data.putLong("min", response.getLong(3));
				data.putLong("max", response.getLong(4));
			} catch (JSONException e)
			{
			}
			activity.dialog2 = activity.buildBuyChipDialog(data);
			activity.dialog2.show();
		}
	}
}
