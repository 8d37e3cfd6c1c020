/*
 * Calls onStop on every seat in the activity's table, then calls finishBetRound on the activity
 * once.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

import java.util.Enumeration;

final class BaiToResetAllRunnable implements Runnable
{
	final BaiToActivity activity;

	BaiToResetAllRunnable(final BaiToActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		Enumeration<SeatGeneral> seatsElementsEnumeration = activity.seats.elements();
		while (seatsElementsEnumeration.hasMoreElements())
		{
			SeatGeneral seat = seatsElementsEnumeration.nextElement();

			seat.onStop();
		}
		activity.finishBetRound();
	}

}
