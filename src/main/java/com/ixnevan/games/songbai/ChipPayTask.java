/*
 * Settles one non-dealer seat's chips when run. It picks one of three cases from the signed
 * betAmount and the bet the controller holds for seatId. The two transfers pass a null callback,
 * so in those cases this task does not itself wake the thread waiting on activity.lock; only the
 * third case does.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.utils.GameException;

final class ChipPayTask  implements Runnable{
	final ChuongActivity activity;
	final ChuongSeat          seat;
	final String						seatId;
	final long 							betAmount;
	final long	chipAmount;
	
	 ChipPayTask(final ChuongActivity activity2, final ChuongSeat baiCaoSeat, final String seatId,  long betAadd, long chAmount){
	       this.activity = activity2;
	       this.seat = baiCaoSeat;
	       this.seatId = seatId;
	       this.betAmount = betAadd;
	       this.chipAmount = chAmount;
	 }
	 
	 @Override
	 public void run(){
		 ChuongSeat chuongSeat =  activity.dealerSeat ;
		    try
		    {
		      if (false) {
		      	throw (GameException) null;
		      }
		      // The dealer's own seat gets no settlement, and the task ends without touching the
		      // lock.
		      if (chuongSeat != this.seat)
		      {
		         long lastBetTo = activity.chipController.getBetAmount(this.seatId);
		        // Example: betAmount -500 moves 500 from the seat to the dealer. betAmount 0 with
		        // a held bet of 200 moves 200 onto the seat itself. betAmount 0 with a held bet of
		        // 0 only notifies the lock.
		        if (this.betAmount < 0L) {
		            ((GameChipControllerBaiCao)this.activity.chipController).transferChips(this.seat, this.activity.dealerSeat, this.chipAmount , this.activity.dealerSeat.getCash(), Math.abs(this.betAmount), null,this.activity.isActive);
		        }else if (lastBetTo > 0L) {
		            ((GameChipControllerBaiCao)this.activity.chipController).transferChips(this.seat, this.seat, this.chipAmount, this.chipAmount, lastBetTo, null,this.activity.isActive);
		        }else {
		          // notify wakes at most one thread waiting on activity.lock.
		          synchronized (this.activity.lock)
		          {
		            this.activity.lock.notify();
		          }
		        }
		      }
		    }
		catch(GameException gameEx){
			
		}
	}
}
