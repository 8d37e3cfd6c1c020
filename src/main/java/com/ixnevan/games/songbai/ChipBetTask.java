/*
 * Hands the Bai Cao chip controller one transferChips call between the given seat and the dealer
 * seat when run. The dealer's cash is read at run time, not when the task is built.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;

final class ChipBetTask implements Runnable{
    final ChuongActivity activity;
    final ChuongSeat seat;
    final long amount;
    final long	value;
    final BaiToSeatCallback callback;


    		/**
    		 * amount is passed as the seat-side figure. value may be negative, because only its
    		 * absolute value reaches transferChips. chipController must be a
    		 * GameChipControllerBaiCao, or the cast in run() fails.
    		 */
    		ChipBetTask(final ChuongActivity paramChuongActivity,final ChuongSeat paramChuongSeat,long paramLong1, long paramLong2, BaiToSeatCallback paramBaiToSeatCallback){
    			this.activity = paramChuongActivity;
    			this.seat = paramChuongSeat;
    			this.amount = paramLong1;
    			this.value = paramLong2;
    			this.callback = paramBaiToSeatCallback;
    		}
    		
    		@Override
    		public void run(){
    			((GameChipControllerBaiCao)this.activity.chipController).transferChips(this.seat, this.activity.dealerSeat,amount , this.activity.dealerSeat.getCash(), Math.abs(this.value), this.callback,this.activity.isActive);
    		}
}
