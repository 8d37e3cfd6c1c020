package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

/**
 * Pays the money of a move from the seat that pays to the seat that gets it, then wakes the push thread.
 */
final class ShowRoundTotalTask implements Runnable {
	final PhomActivity activity;
	final String fromId;
	final String toId;
	final long money;

	ShowRoundTotalTask(PhomActivity activity, String fromId, String toId, long money) {
		this.activity = activity;
		this.fromId = fromId;
		this.toId = toId;
		this.money = money;
	}

	@Override
	public final void run() {
		SeatGeneral from = activity.seats.get(fromId);
		SeatGeneral to = activity.seats.get(toId);
		// Zero or negative amounts and missing seats skip the chip animation.
		if (money > 0 && from != null && to != null) {
			activity.chipController.sendMoney(from, to, money, null, activity.isActive);
		}
		// The push thread is woken in every case, so it never stays blocked on this payment.
		synchronized (activity.lock) {
			activity.lock.notify();
		}
	}
}
