/*
 * Switches the action controls to state 104, then applies the player cards found at index 1 of the
 * pushed array. The state change happens even when reading index 1 fails, and that failure is only
 * logged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToTableInfoRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonArrayPacket response;

	BaiToTableInfoRunnable(final BaiToActivity baiToActivity, final JsonArrayPacket jsonArray)
	{
		activity = baiToActivity;
		response = jsonArray;
	}

	@Override
	public final void run()
	{
		activity.actionControls.setState(104);
		try
		{
			activity.applyPlayerCards(response.getJsonArray(1));
		} catch (JSONException e)
		{
			Logger.error(getClass().getName(), "Error@394:" + e.getMessage(), e);
		}
	}
}
