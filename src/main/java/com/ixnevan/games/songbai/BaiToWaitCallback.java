package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnFinishListener;

final class BaiToWaitCallback implements OnFinishListener
{
	final BaiToActivity activity;

	BaiToWaitCallback(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
	}

	@Override
	public final void onFinish()
	{
		synchronized (activity._waitLock)
		{
			activity._waitLock.notify();
		}
	}
}
