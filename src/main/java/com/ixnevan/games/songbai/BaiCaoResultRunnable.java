/*
 * Posted by BaiCaoResultListener on error; it reaches the activity through that listener and sets
 * its action controls to state 4.
 */
package com.ixnevan.games.songbai;

final class BaiCaoResultRunnable implements Runnable
{
	final BaiCaoResultListener owner;
	BaiCaoResultRunnable(final BaiCaoResultListener baiCaoResultListener)
	{
		owner = baiCaoResultListener;
	}
	@Override
	public void run()
	{
		owner.activity.actionControls.setState(4);
	}
}
