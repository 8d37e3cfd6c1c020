/*
 * Finishes a settle animation: when animate is set it shows the stored amount on the total-bet
 * view and calls the optional listener, and it removes the bet's chip in every case.
 */
package com.ixnevan.games.songbai.lieng.customviews;

final class ChipSettleAnimationTask implements Runnable 
{
	final ChipSettleAnimationListener listener;

	ChipSettleAnimationTask(ChipSettleAnimationListener chipsettleanimationlistener)
	{
		listener = chipsettleanimationlistener;
	}

	public final void run()
	{
		if (listener.animate)
			listener.controller.totalBetView.setAmount(listener.amount);
		if (listener.seat != null && listener.animate)
			listener.seat.onComplete();
		listener.controller.removeChip(listener.bet);
	}
}
