/*
 * Clears every seat before cards are sent. For each entry in seats, it places a chip amount of
 * zero through the chip controller and calls resetSeat, so every seat must be a BaiCaoSeat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class RemoveAllCardsLogRunnable implements Runnable {
	final BaiCaoActivity postAction;

	RemoveAllCardsLogRunnable(BaiCaoActivity activity) {
		postAction = activity;
	}

	@Override
	public void run() {
		Logger.debug("BCActivity", "--processPushBetInfoBeforeSendCardsBCA8 - remove card of all player--------------");
		Enumeration<SeatGeneral> seatEnum = postAction.seats.elements();
		while(seatEnum.hasMoreElements()) {
			SeatGeneral seat = seatEnum.nextElement();
			postAction.chipController.placeChip(0L, seat);
			((BaiCaoSeat)seat).resetSeat();
		}
	}
}
