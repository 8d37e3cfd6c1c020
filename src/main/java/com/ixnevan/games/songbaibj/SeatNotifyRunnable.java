/*
 * Sets a seat's cash to the stored value, then wakes one thread waiting on the activity lock, so
 * that thread resumes after the update.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;

final class SeatNotifyRunnable implements Runnable {
	final LiengMauTayActivity	activity;
	final SeatGeneral	seat;
	final long	value;
	SeatNotifyRunnable(LiengMauTayActivity activity, SeatGeneral seat, long value) {
		this.activity = activity;
		this.seat = seat;
		this.value = value;
	}

	@Override
	public final void run() {
		seat.setCash(value);
		synchronized (activity.lock) {
			activity.lock.notify();
		}
	}
}
