/*
 * Starts one card animation toward a seat when run, through cardController.sendShowCardTo, with a
 * SendCardCallback2 for completion. That callback reads card and seatIds from this task, so
 * seatIds decides which reported seat ends the deal.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;

final class SendCardTask implements Runnable{
	final ChuongActivity activity;
	final Tile card;
	final SeatGeneral seat;
	/**
	 * Holds seat ids in order; the callback treats the last one as the end of the deal.
	 */
	final ArrayList seatIds;
    
    
      
        SendCardTask(ChuongActivity paramChuongActivity, Tile paramTile, SeatGeneral paramSeatGeneral, ArrayList paramArrayList)
        {
          this.activity = paramChuongActivity;
          this.card = paramTile;
          this.seat = paramSeatGeneral;
          this.seatIds = paramArrayList;
        }
        
        @Override
        public void run()
        {
          try
          {
            if (false) {
                throw (GameException) null;
            }
            // The duration comes from the SendingPlayingCardDurationBaiTo integer resource, the
            // same one SendCardToSeatTask uses. A GameException is logged rather than thrown.
            this.activity.cardController.sendShowCardTo(this.card, this.seat, new SendCardCallback2(this), 0, this.activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), false, this.activity.isActive);
            return;
          }
          catch (GameException localGameException)
          {
            Logger.error(getClass().getName(), "Erorr@sendCard:" + localGameException.getMessage(), localGameException);
          }
        }

}
