/*
 * Applies a server push saying that a player folded. The packet holds the seat id at 0, a status
 * text at 2, a flag at 3 and the next seat id at 4. The folded seat gets the status text, is
 * dimmed and is stopped. Then, if the flag is true, the bet round is finished; otherwise the next
 * seat is selected, the progress tick runs and one thread waiting on the activity lock is woken.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BaiToFoldPushRunnable implements Runnable
{
	final BaiToActivity activity;
	final JsonArrayPacket response;

	BaiToFoldPushRunnable(final BaiToActivity baiToActivity, final JsonArrayPacket jsonArray)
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
			String folder = response.getString(0);

			LiengSeat folderSeat = (LiengSeat) activity.seats.get(folder);
			// An unknown seat id turns the whole push into a no-op, including the lock notify, so
			// a thread waiting on the lock stays blocked by this push.
			if (folderSeat != null)
			{
				folderSeat.setStatusText(response.getString(2));
				folderSeat.setActive(false);
				folderSeat.onStop();
				if (response.getBoolean(3))
				{
					activity.finishBetRound();
				} else
				{
					activity.setSelectedSeatId(response.getString(4));

					activity.onProgressTick();
					synchronized (activity.lock)
					{
						activity.lock.notify();
					}
				}
			}
		} catch (JSONException e)
		{
			Logger.error(getClass().getName(), "Erorr@serverPushAPlayerFold:" + e.getMessage(), e);
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Erorr:"+e.getMessage(), e);
		}
	}

}
