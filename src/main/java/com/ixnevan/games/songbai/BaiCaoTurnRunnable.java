/*
 * Posted by BaiCaoTurnListener on error; it reaches the activity through that listener and sets
 * its action controls to state 5.
 */
package com.ixnevan.games.songbai;

final class BaiCaoTurnRunnable implements Runnable
{
	final BaiCaoTurnListener owner;
	BaiCaoTurnRunnable(final BaiCaoTurnListener baiCaoTurnListener)
	{
		this.owner = baiCaoTurnListener;
	}
	@Override
	public final void run()
	{
		owner.activity.actionControls.setState(5);
	}
}
