/*
 * One-second timer that, when it finishes, hides the buy-detail panel and plays the dismiss
 * animation on it.
 */
package com.ixnevan.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;

final class HideViewCountdownTimer extends CountDownTimer
{
	final LobbyActivity_v2 activity;

	HideViewCountdownTimer(LobbyActivity_v2 lobbyActivity_v2)
	{
		// 1000 ms in total with a 500 ms tick interval; onTick is empty, so only the finish has
		// any effect.
		super(1000, 500);
		
		this.activity = lobbyActivity_v2;
	}

	@Override
	public final void onFinish()
	{
		activity.buyDetailPanel.setVisibility(View.GONE);
		activity.buyDetailPanel.startAnimation(
				AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.dialog_dismiss));
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{}
}
