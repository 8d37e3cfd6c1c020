/*
 * Places chips of the given amount in front of the seat mapped to seatId when run. Any exception
 * from the lookup or the placement is logged under this class's name instead of escaping run().
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.utils.Logger;

final class ChipRefundTask implements Runnable{
	final  ChuongActivity activity;
	final  long amount;
	final String   seatId; 
	    ChipRefundTask( ChuongActivity paramChuongActivity, long paramLong, String paramString){
	      this.activity = paramChuongActivity;
	      this.amount = paramLong;
	      this.seatId = paramString;
	    }

    @Override
    public void run()
    {
      try
      {
        this.activity.chipController.placeChip(this.amount, (SeatGeneral)this.activity.seats.get(this.seatId));
        return;
      }
      catch (Exception localException)
      {
        Logger.error(getClass().getName(), "Error:" + localException.getMessage(), localException);
      }
    }
}
