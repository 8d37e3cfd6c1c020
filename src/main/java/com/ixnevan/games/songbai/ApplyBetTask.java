/*
 * Applies one player's bet to the table when run: sets that seat's cash, places its colored chips,
 * refreshes the current user's action buttons from the new totals, then shows an optional notice.
 * seatId must be a key of activity.seats, since the seat is used without a null check.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.chuong.customviews.GameActionControlsChuong;
import com.ixnevan.utils.GameException;

final class ApplyBetTask implements Runnable{
	final ChuongActivity activity;
	final String	message;
	final String seatId;
	final long betAmount;
	final long chips;
	final int type;
	final boolean flag;
	
	 ApplyBetTask(ChuongActivity paramChuongActivity, String paramString1, long paramLong1, long paramLong2, int paramInt, boolean paramBoolean, String paramString2){
	     this.activity = paramChuongActivity;
		 this.seatId = paramString1;
		 this.betAmount = paramLong1;
		 this.chips = paramLong2;
		 this.type = paramInt;
		 this.flag = paramBoolean;
		 this.message = paramString2;
	 }
	 @Override
	 public void run(){
	 	SeatGeneral seat = (SeatGeneral)this.activity.seats.get(this.seatId);
	    seat.setCash(this.betAmount);
	 	this.activity.chipController.placeColoredChip(this.chips, this.type, seat);
	 	// The buttons are refreshed only when the current user has a seat here and that seat is
	 	// marked active.
	 	ChuongSeat S2 = (ChuongSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name);
	 	if ((S2 != null) && (S2.active)){
	 		try{
	             // The constant-false branch never throws; it only keeps the catch of the checked
	             // GameException legal. Such an exception from the update is dropped and the
	             // notice step still runs.
	             if (false) {
	             	throw (GameException) null;
	             }         
	             ((GameActionControlsChuong)this.activity.actionControls).updateButtonStates(this.flag, S2.getCash(), this.activity.chipController.getBetAmount(this.activity.app.getCurrentUser().name), this.activity.getRemainingChips(), this.activity.lastBet);
	 		}
	 		catch(GameException gamex){
	 		}
	 	}
	 	// A null or empty message shows no notice.
	 	if ((this.message != null) && (this.message.length() > 0)){
	 		this.activity.showNotice(this.message);
	 	}
	 }    
}
