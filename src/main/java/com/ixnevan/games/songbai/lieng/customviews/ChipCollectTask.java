/*
 * Does the same three steps as ChipCollectAnimationTask but holds the controller, bet and listener
 * itself, so it can be posted without any animation listener.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;

final class ChipCollectTask implements Runnable
{
	final GameChipControllerLieng controller;
	final ChipBetInfo bet;
	final OnCompleteListener seat;

	ChipCollectTask(GameChipControllerLieng lieng, ChipBetInfo q1, OnCompleteListener w1)
	{
		controller = lieng;
		bet = q1;
		seat = w1;
	}

	public final void run()
	{
		controller.totalBetView.setAmount(bet.amount);
		if (seat != null)
			seat.onComplete();
		controller.removeChip(bet);
	}
}
