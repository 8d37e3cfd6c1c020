/*
 * When completion is reported, wakes one thread waiting on the activity's lock and does nothing
 * else.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;

final class BaiToWaitCallback implements OnCompleteListener
{
	final BaiToActivity activity;

	BaiToWaitCallback(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
	}

	@Override
	public final void onComplete()
	{
		synchronized (activity.lock)
		{
			activity.lock.notify();
		}
	}
}
