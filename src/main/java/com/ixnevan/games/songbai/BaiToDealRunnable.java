/*
 * Shows a payout to one seat. If any cards are given, it highlights them on the table and marks
 * them on the seat. It then sends the chip amount to the seat, with BaiToDealCallback setting the
 * cash and waking the lock when the transfer reports back. Last, it shows the seat as winner.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class BaiToDealRunnable implements Runnable
{
	final BaiToActivity activity;
	final Tile[] cards;
	final LiengSeat seat;
	final long amount;
	final long maxBet;
	final long chips;

	BaiToDealRunnable(final BaiToActivity baiToActivity, final Tile[] cardsToAdd, final LiengSeat targetSeat, final long bet, final long max, final long remaining)
	{
		activity = baiToActivity;
		cards = cardsToAdd;
		seat = targetSeat;
		amount = bet;
		maxBet = max;
		chips = remaining;
	}

	@Override
	public final void run()
	{
		try
		{
			// keeps the GameException handler reachable
			if (false)
			{
				throw (GameException) null;
			}
			// An empty card array skips only the highlighting; the chips are still sent and the
			// winner is still shown.
			if (cards.length > 0)
			{
				activity.cardController.highlightCards(cards);
				seat.markMatchingCards(cards);
			}
			// The seat's cash is set in the callback rather than here, so the balance change
			// follows the completion that the chip controller reports.
			activity.chipController.sendChipToPlayer(seat, amount, maxBet, new BaiToDealCallback(this), activity.isActive);
			seat.showWinner(activity.isActive);
		} catch (GameException e)
		{
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
