package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;

final class BaiToDealCallback implements OnCompleteListener {
	final BaiToDealRunnable task;
	BaiToDealCallback(final BaiToDealRunnable dealRunnable)
	{
		task = dealRunnable;
	}

	@Override
	public final void onComplete()
	{
		task.seat.setCash(task.chips);
		synchronized (task.activity._waitLock)
		{
			task.activity._waitLock.notify();
		}
	}
}
