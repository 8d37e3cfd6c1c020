/*
 * Shows text in the alert view, or clears and hides the view for null or empty text. A positive
 * wait replaces any running turnTimer with a new BaiToMessageTimer, which hides the view after
 * that many seconds.
 */
package com.ixnevan.games.songbai;

import android.view.View;

final class BaiToShowMessageRunnable implements Runnable
{
	final BaiToActivity activity;
	final String text;
	final double seconds;

	BaiToShowMessageRunnable(final BaiToActivity baiToActivity, final String message, final double waitTime)
	{
		activity = baiToActivity;
		text = message;
		seconds = waitTime;
	}

	@Override
	public final void run()
	{
		if (text != null && !text.equals(""))
		{
			activity.alertMessageView.setText(text);
			activity.alertMessageView.setVisibility(View.VISIBLE);
			// A zero or negative wait leaves the message showing with no new timer, and any
			// earlier timer keeps running and will still hide the view.
			if (seconds > 0.0)
			{
				if (activity.turnTimer != null)
				{
					synchronized (activity.lock)
					{
						activity.turnTimer.cancel();
						activity.turnTimer = null;
					}
				}
				// Seconds are converted to milliseconds and truncated: 2.5 gives 2500 ms, and
				// 0.0005 gives 0.
				activity.turnTimer = new BaiToMessageTimer(this, (long) (seconds * 1000));
				activity.turnTimer.start();
			}
		} else
		{
			activity.alertMessageView.setText("");
			activity.alertMessageView.setVisibility(View.GONE);
		}
	}
}
