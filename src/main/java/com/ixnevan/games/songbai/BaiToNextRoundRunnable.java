/*
 * Runnable that only calls finishBetRound on the activity.
 */
package com.ixnevan.games.songbai;

final class BaiToNextRoundRunnable implements Runnable
{
	final BaiToActivity activity;

	BaiToNextRoundRunnable(final BaiToActivity gameActivity)
	{
		activity = gameActivity;
	}

	@Override
	public void run()
	{
		activity.finishBetRound();
	}
}
