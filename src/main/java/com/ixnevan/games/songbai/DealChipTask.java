/*
 * Shows a money change of value on a seat, then sets that seat's cash when run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;

final class DealChipTask implements Runnable{
	final ChuongActivity activity;
	final  long value;
	final ChuongSeat	seat;
	/**
	 * run() writes this value to the seat as its cash; it is not used as a time.
	 */
	final long 						delay;
	
	DealChipTask(final ChuongActivity paramChuongActivity, long paramLong1, final ChuongSeat paramChuongSeat, long paramLong2){
	    this.activity = paramChuongActivity;
		this.value = paramLong1;
		this.seat = paramChuongSeat;
		this.delay = paramLong2;
		
	}
	@Override
	public void run(){
		this.activity.resultAlertController.showMoneyChange(this.value, this.seat);
		this.seat.setCash(this.delay);
	}
}
