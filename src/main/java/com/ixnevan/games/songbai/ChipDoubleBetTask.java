/*
 * Runs two chip transfers in order. The first goes between the dealer seat and the given seat and
 * is sized by the absolute chipAmount. The second goes from the seat onto itself and is sized by
 * the absolute bet the controller holds under the key text. Both calls receive the same callback.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.utils.GameException;

final class ChipDoubleBetTask  implements Runnable{
	final ChuongActivity activity;
	final ChuongSeat seat;
	final long seatAmount;
	final long	chipAmount;
	final BaiToSeatCallback callback;
	final String text;
	
	/**
	 * seatAmount is the seat-side figure in both calls. The dealer side uses the dealer's cash as
	 * read when run() executes.
	 */
	ChipDoubleBetTask(ChuongActivity paramChuongActivity,final ChuongSeat paramChuongSeat,long paramLong1, long paramLong2, BaiToSeatCallback paramBaiToSeatCallback, String message){
		this.activity = paramChuongActivity;
		this.seat = paramChuongSeat;
		this.seatAmount = paramLong1;
		this.chipAmount = paramLong2;
		this.callback = paramBaiToSeatCallback;
		this.text = message;
	}
	
	@Override
	public void run(){
		((GameChipControllerBaiCao)this.activity.chipController).transferChips(this.activity.dealerSeat, this.seat, this.activity.dealerSeat.getCash(), this.seatAmount, Math.abs(this.chipAmount), this.callback,this.activity.isActive);
		// A GameException from the bet lookup or the second transfer is printed and dropped. By
		// then the first transfer has already been requested.
		try{
			if (false) {
				throw (GameException) null;
			}
			((GameChipControllerBaiCao)this.activity.chipController).transferChips(this.seat, this.seat, this.seatAmount, this.seatAmount,  Math.abs(this.activity.chipController.getBetAmount(this.text)), this.callback,this.activity.isActive);
		}
		catch(GameException e){
			e.printStackTrace();
		}
	}
}
