/*
 * Sets a seat's cash to the given value and then wakes one thread waiting on the activity lock, so
 * that thread resumes only after the update.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class BaiToSeatUpdateRunnable implements Runnable
{
	final BaiToActivity activity;
	final SeatGeneral seat;
	final long value;

	BaiToSeatUpdateRunnable(final BaiToActivity baiToActivity, final SeatGeneral target, final long cash)
	{
		activity = baiToActivity;
		seat = target;
		value = cash;
	}

	@Override
	public final void run()
	{
		seat.setCash(value);
		synchronized (activity.lock)
		{
			activity.lock.notify();
		}
	}
}
