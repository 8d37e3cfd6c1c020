/*
 * Clears every seat the same way as RemoveAllCardsLogRunnable, placing zero chips and calling
 * resetSeat, and also sets each seat's display state to 0.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class RemoveAllCardsRunnable implements Runnable {
	final BaiCaoActivity sins;

	RemoveAllCardsRunnable(BaiCaoActivity activity) {
		sins = activity;
	}

	@Override
	public void run() {
		Logger.debug("BCActivity", "--------------remove card of all player--------------");
		Enumeration<SeatGeneral> seatEnum = sins.seats.elements();
		while(seatEnum.hasMoreElements()) {
			SeatGeneral seat = seatEnum.nextElement();
			sins.chipController.placeChip(0L, seat);
			((BaiCaoSeat)seat).resetSeat();
			// State 0 replaces the state 1 that RoundChangeRunnable sets on seats outside a round.
			seat.setDisplayState(0);
		}
	}
}
