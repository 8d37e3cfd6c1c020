/*
 * Starts one face-down card animation toward seat, with its duration taken from the
 * SendingPlayingCardDurationBaiTo integer resource. DealCardCallback then hands each arrival to
 * dealNextCard along with the stored callback and flag.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class DealCardRunnable implements Runnable {
	final BaiCaoActivity thread;
	final ActionCallback2 withdrawal;
	final SeatGeneral seat;
	final boolean betResult;

	DealCardRunnable(BaiCaoActivity activity, SeatGeneral target, ActionCallback2 callback, boolean flag) {
		this.thread = activity;
		this.seat = target;
		this.withdrawal = callback;
		this.betResult = flag;
	}

	@Override
	public void run() {
		// Any exception is logged and not thrown out of run.
		try {
			this.thread.cardController.sendHideCardTo(this.seat, new DealCardCallback(this), 2, this.thread.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), this.thread.isActive);
		}
		catch(Exception e) {
			Logger.error(this.getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
		}
	}
}
