/*
 * Clears earlier alerts and switches the Mậu binh alert controller to its final view. It then
 * walks the cost list and updates the seat of each listed player.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.maubinh.customviews.GameResultAlertControllerMauBinh;
import com.ixnevan.object.Tile;

/**
 * Shows the final balance of the round: each player's money won or lost and his cash after it.
 */
final class ShowFinalResultRunnable implements Runnable {
	final MauBinhActivity activity;
	final ChiResult[] costs;
	final Tile[] playerCards;
	final ChiResult[][] steps;

	ShowFinalResultRunnable(MauBinhActivity activity, ChiResult[] costs, Tile[] playerCards, ChiResult[] chi1,
			ChiResult[] chi2, ChiResult[] chi3, ChiResult[] chi4, ChiResult[] chi5) {
		this.activity = activity;
		this.costs = costs;
		this.playerCards = playerCards;
		// The five per-chi result arrays are kept in order, with chi1 at index 0.
		this.steps = new ChiResult[][] { chi1, chi2, chi3, chi4, chi5 };
	}

	@Override
	public final void run() {
		activity.resultAlert.clearAlerts();
		((GameResultAlertControllerMauBinh) activity.resultAlert).showFinalResult();
		for (int i = 0; i < costs.length; i++) {
			// A name with no seat is skipped. Otherwise money is shown as the change, and cash
			// replaces the seat's balance.
			SeatGeneral seat = activity.seats.get(costs[i].name);
			if (seat != null) {
				activity.resultAlert.showMoneyChange(costs[i].money, seat);
				seat.setCash(costs[i].cash);
			}
		}
	}
}
