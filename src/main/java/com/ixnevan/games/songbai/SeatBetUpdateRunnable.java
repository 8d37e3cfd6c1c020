/*
 * Sets one seat's cash from name and its chip stake from port, the same steps as
 * SeatBetSyncRunnable. seatId must exist in seats.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class SeatBetUpdateRunnable implements Runnable {
	final BaiCaoActivity lock;
	final long name;
	final long port;
	final String seatId;

	SeatBetUpdateRunnable(BaiCaoActivity activity, String id, long cash, long bet) {
		lock = activity;
		seatId = id;
		name = cash;
		port = bet;
	}

	@Override
	public void run() {
		SeatGeneral seat = lock.seats.get(seatId);
		seat.setCash(name);
		lock.chipController.placeChip(port, seat);
	}
}
