/*
 * Runs when the chip transfer started by BaiToDealRunnable reports its result. It sets the seat's
 * cash to the runnable's remaining chips, then wakes one thread waiting on the activity lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnResultListener;

final class BaiToDealCallback implements OnResultListener {
	final BaiToDealRunnable task;
	BaiToDealCallback(final BaiToDealRunnable dealRunnable)
	{
		task = dealRunnable;
	}

	@Override
	public final void onResult()
	{
		task.seat.setCash(task.chips);
		synchronized (task.activity.lock)
		{
			task.activity.lock.notify();
		}
	}
}
