/*
 * Passes the held value to the activity's signal level view as its latency, and skips this when
 * that view is null.
 */
package com.ixnevan.games;

final class ExpUpdateRunnable
	implements Runnable
{
	final GameActivity activity;
	final long exp;

	ExpUpdateRunnable(GameActivity activity, long exp)
	{
		this.activity = activity;
		this.exp = exp;
	}

	public final void run()
	{
		if (activity.signalLevel != null)
			activity.signalLevel.setLatency(exp);
	}
}
