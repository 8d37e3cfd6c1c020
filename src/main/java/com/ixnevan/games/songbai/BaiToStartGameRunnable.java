/*
 * Calls resetTable on the activity and logs any GameException it throws.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class BaiToStartGameRunnable implements Runnable
{
	final BaiToActivity activity;

	BaiToStartGameRunnable(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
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
			activity.resetTable();
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
