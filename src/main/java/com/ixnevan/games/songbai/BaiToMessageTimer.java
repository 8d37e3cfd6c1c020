/*
 * Countdown for an alert message, ticking every 250 ms with no work done on a tick. When it
 * finishes, it cancels and clears the activity's turnTimer under the lock, then posts the runnable
 * that hides the message.
 */
package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class BaiToMessageTimer extends CountDownTimer
{
	final BaiToShowMessageRunnable owner;

	BaiToMessageTimer(final BaiToShowMessageRunnable alertMessageRunnable, final long timeoutInterval)
	{
		super(timeoutInterval, 250);
		owner = alertMessageRunnable;
	}

	@Override
	public final void onFinish()
	{
		synchronized (owner.activity.lock)
		{
			owner.activity.turnTimer.cancel();
			owner.activity.turnTimer = null;
		}
		owner.activity.handler.post(new BaiToHideMessageRunnable(this));
	}

	@Override
	public final void onTick(final long millisUntilFinished)
	{
	}
}
