/*
 * Posts a ChipSettleAnimationTask to the controller's handler when a settle animation ends, and
 * that task reads this listener's fields. The animate flag decides whether the total is updated
 * and the listener is called; the chip is removed either way.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnCompleteListener;

final class ChipSettleAnimationListener implements Animation.AnimationListener
{
	final GameChipControllerLieng controller;
	final boolean animate;
	final long amount;
	final OnCompleteListener seat;
	final ChipBetInfo bet;

	ChipSettleAnimationListener(GameChipControllerLieng lieng, boolean flag, long l, OnCompleteListener w, ChipBetInfo q)
	{
		controller = lieng;
		animate = flag;
		amount = l;
		seat = w;
		bet = q;
	}

	public final void onAnimationEnd(Animation animation)
	{
		controller.handler.post(new ChipSettleAnimationTask(this));
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
