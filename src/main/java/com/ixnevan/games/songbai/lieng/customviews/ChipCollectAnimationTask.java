/*
 * Runs when a collect animation has ended: shows the bet's amount on the total-bet view, calls the
 * optional listener, then removes the bet's chip.
 */
package com.ixnevan.games.songbai.lieng.customviews;

final class ChipCollectAnimationTask implements Runnable
{
	final ChipCollectAnimationListener listener;

	ChipCollectAnimationTask(ChipCollectAnimationListener o1)
	{
		listener = o1;
	}

	public final void run()
	{
		listener.controller.totalBetView.setAmount(listener.bet.amount);
		if (listener.seat != null)
			listener.seat.onComplete();
		listener.controller.removeChip(listener.bet);
	}
}
