/*
 * Places a bet on one slot ratio: the market is read from the activity's slotMarket at click time
 * and paired with the ratio fixed at construction.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class MatchSlotBetClickListener implements View.OnClickListener {
	final MatchUpdateRunnable updater;
	final BetRatio bet;

	MatchSlotBetClickListener(final MatchUpdateRunnable updater, final BetRatio bet) {
		this.updater = updater;
		this.bet = bet;
	}

	public final void onClick(final View v) {
		this.updater.activity.selectBet(this.updater.activity.slotMarket, this.bet);
	}
}
