/*
 * Passes the "ok" array of a response to the static BaiToActivity.applyActionResponse. A
 * GameException is logged, but a JSONException, such as one for a missing "ok" key, is dropped
 * with no log.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToPlayerInfoRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonObjectPacket response;

	BaiToPlayerInfoRunnable(final BaiToActivity baiToActivity, final JsonObjectPacket jsonObject)
	{
		activity = baiToActivity;
		response = jsonObject;
	}

	@Override
	public final void run()
	{
		try
		{
			// keeps the GameException handler reachable
			if (false)
			{
				throw (GameException) null;
			}
			BaiToActivity.applyActionResponse(activity, response.getJsonArray("ok"));
		} catch (JSONException e)
		{
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Erorr:"+e.getMessage(), e);
		}
	}
}
