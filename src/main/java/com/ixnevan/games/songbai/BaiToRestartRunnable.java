/*
 * Shows all cards through the card controller and then has every seat reveal its cards; the body
 * is the same as in BaiToStartRoundRunnable. Each seat is cast to LiengSeat, so the table must
 * hold only that type here. A GameException is logged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class BaiToRestartRunnable implements Runnable
{
	final BaiToActivity activity;

	BaiToRestartRunnable(final BaiToActivity baiToActivity)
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
			activity.cardController.showAllCards();
            Enumeration<SeatGeneral> elements = activity.seats.elements();
			while (elements.hasMoreElements())
			{
                LiengSeat elementSeat = (LiengSeat) elements.nextElement();
                elementSeat.revealCards();
			}
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
