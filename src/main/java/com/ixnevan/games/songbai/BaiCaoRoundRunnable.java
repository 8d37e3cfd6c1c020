/*
 * Posted by BaiCaoRoundListener on error; it reaches the activity through that listener and sets
 * its action controls to state 7.
 */
package com.ixnevan.games.songbai;

final class BaiCaoRoundRunnable implements Runnable
{
	final BaiCaoRoundListener owner;
	BaiCaoRoundRunnable(final BaiCaoRoundListener baiCaoRoundListener)
	{
		owner = baiCaoRoundListener;
	}
	@Override
	public void run()
	{
		owner.activity.actionControls.setState(7);
	}
}
