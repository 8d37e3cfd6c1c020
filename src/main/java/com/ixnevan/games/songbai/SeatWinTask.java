package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

/**
 * Resets a seat's display and sets its cash. The pot display is updated even when the seat no
 * longer exists.
 */
final class SeatWinTask implements Runnable{
	final ChuongActivity activity;
	final String 			seatId;
	final long 	amount;
	final String 							label;
	
	 SeatWinTask(final ChuongActivity paramChuongActivity, String paramString1, long paramLong, String paramString2){
	    this.activity = paramChuongActivity;
	 	this.seatId = paramString1;
	 	this.amount = paramLong;
	 	this.label = paramString2;
	 }
	 
	 @Override
	 public void run(){
	 	SeatGeneral seat = (SeatGeneral)this.activity.seats.get(this.seatId);
	 	if (seat != null) {
	 		seat.setDisplayState(0);
	 		seat.setCash(this.amount);
	 	}
	 	// checkInterval is widened to double for this call.
	 	this.activity.updatePotDisplay(this.label, (double)this.activity.checkInterval);
	 }
}
