package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Card;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class DealCardsRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final LiengSeat	seat;
	final Card[]	cards;
	final long	chipsBalance, chipsPot, chipsBet;
	DealCardsRunnable(LiengMauTayActivity activity, Card[] cards, LiengSeat seat, long chipsBet, long chipsPot, long chipsBalance) {
		this.activity = activity;
		this.seat = seat;
		this.cards = cards;
		this.chipsBalance = chipsBalance;
		this.chipsPot = chipsPot;
		this.chipsBet = chipsBet;
	}

	@Override
	public final void run() {
		try {
			if (cards.length > 0) {
				activity.cardController.showCards(cards);
				seat.markMatchingCards(cards);
			}
			activity.chipController.moveChips(seat, chipsBet, chipsPot, new DealCallback(this), activity.delayTime);
			seat.setDelay(activity.delayTime);
		} catch (GameException e) {
			Logger.error(getClass().getName(), "Error:" + e.getMessage(), e);
		}
	}
}
