/*
 * Waits for a chip-collect animation to end, then posts a ChipCollectAnimationTask to the
 * controller's handler. The posted task updates the total-bet view, calls the seat listener and
 * removes the chip, all outside the animation callback.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnCompleteListener;

final class ChipCollectAnimationListener implements Animation.AnimationListener
{
	final GameChipControllerLieng controller;
	final ChipBetInfo bet;
	final OnCompleteListener seat;

	ChipCollectAnimationListener(GameChipControllerLieng lieng, ChipBetInfo q1, OnCompleteListener w1)
	{
		controller = lieng;
		bet = q1;
		seat = w1;
	}

	public final void onAnimationEnd(Animation animation)
	{
		controller.handler.post(new ChipCollectAnimationTask(this));
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
