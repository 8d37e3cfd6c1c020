/*
 * Clears and hides the activity's alert message view, reaching the activity through the timer and
 * the BaiToShowMessageRunnable that owns it. The timer posts it to the handler when it finishes.
 */
package com.ixnevan.games.songbai;

import android.view.View;

final class BaiToHideMessageRunnable implements Runnable
{
	final BaiToMessageTimer timer;
	BaiToHideMessageRunnable(final BaiToMessageTimer baiToMessageTimer)
	{
		timer = baiToMessageTimer;
	}

	@Override
	public final void run()
	{
		timer.owner.activity.alertMessageView.setText("");
		timer.owner.activity.alertMessageView.setVisibility(View.GONE);
	}
}
