/*
 * Posted to the UI thread by BaiCaoServerListener on error; it reaches the activity through that
 * listener and sets its action controls to state 6.
 */
package com.ixnevan.games.songbai;

final class BaiCaoActionRunnable implements Runnable
{
	final BaiCaoServerListener owner;
	BaiCaoActionRunnable(final BaiCaoServerListener baiCaoServerListener)
	{
		owner = baiCaoServerListener;
	}
	@Override
	public void run()
	{
		owner.activity.actionControls.setState(6);
	}
}
