/*
 * Passes the "ok" array of a server response to the static BaiToActivity.applyRaiseResponse. A
 * JSONException, such as one for a missing "ok" key, and a GameException from that call are both
 * logged under the same tag.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToResponseRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonObjectPacket response;

	BaiToResponseRunnable(final BaiToActivity theGame, final JsonObjectPacket jsonObject)
	{
		activity = theGame;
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
			BaiToActivity.applyRaiseResponse(activity, response.getJsonArray("ok"));
		} catch (JSONException e)
		{
			Logger.error(getClass().getName(), "Erorr@processServerResponse:" + e.getMessage(),e);
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Erorr@processServerResponse:" + e.getMessage(),e);
		}
	}
}
