/*
 * Repeats the settle steps of ChipSettleAnimationTask, keeping its own controller, flag, amount,
 * listener and bet.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;

final class ChipSettleTask implements Runnable
{
	final GameChipControllerLieng controller;
	final boolean animate;
	final long amount;
	final OnCompleteListener seat;
	final ChipBetInfo bet;

	ChipSettleTask(GameChipControllerLieng lieng, boolean flag, long l, OnCompleteListener w1, ChipBetInfo q1)
	{
		controller = lieng;
		animate = flag;
		amount = l;
		seat = w1;
		bet = q1;
	}
	
	public final void run()
	{
		if (animate)
			controller.totalBetView.setAmount(amount);

		if (seat != null && animate)
			seat.onComplete();

		// Removal does not depend on animate, so with animate false the chip disappears without a
		// total update or callback.
		controller.removeChip(bet);
	}
}
