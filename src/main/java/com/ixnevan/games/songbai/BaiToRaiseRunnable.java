/*
 * Applies a server push saying that a player raised. Indexes 0 to 4 (seat id, an int, a string and
 * two longs) go to applyPlayerAction. Index 4 is also set as the seat's cash, index 5 is a flag
 * and index 6 is the next seat id.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToRaiseRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonArrayPacket response;

	BaiToRaiseRunnable(final BaiToActivity baiToActivity, final JsonArrayPacket jsonArray)
	{
		activity = baiToActivity;
		response = jsonArray;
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
			activity.applyPlayerAction(response.getString(0), response.getInt(1), response.getString(2), response.getLong(3), response.getLong(4), false);

			SeatGeneral toSeat = activity.seats.get(response.getString(0));
			// A missing seat skips only the cash update; the flag check and what follows it still
			// run.
			if (toSeat != null)
			{
				toSeat.setCash(response.getLong(4));
			}
			// When the flag is false, the next seat is selected, the progress tick runs and one
			// waiter on the lock is woken. When the flag is true, nothing more happens here,
			// whereas the fold push finishes the bet round in that case.
			if (!response.getBoolean(5))
			{
				activity.setSelectedSeatId(response.getString(6));
				activity.onProgressTick();
				synchronized (activity.lock)
				{
					activity.lock.notify();
				}
			}
		} catch (JSONException e)
		{
			Logger.error(getClass().getName(), "Erorr@serverPushAPlayerRaise:" + e.getMessage(), e);
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Erorr:"+e.getMessage(), e);
		}
	}
}
