/*
 * Starts a face-down card animation toward one seat through sendHideCardTo. When the animation
 * reports a user id, ForwardSeatCallback calls dealCardToSeat with this task's callback and
 * animate flag.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class SendCardToSeatTask implements Runnable{
	final ChuongActivity activity;
	/**
	 * run() does not read this flag itself; ForwardSeatCallback reads it, together with callback.
	 */
	final boolean  animate;
	final SeatGeneral seat; 
	final ActionCallback2  callback; 
	
	SendCardToSeatTask(ChuongActivity paramChuongActivity, SeatGeneral paramSeatGeneral, ActionCallback2 paramRoundCallback, boolean paramBoolean)
    {
      this.activity = paramChuongActivity;
      this.seat = paramSeatGeneral;
      this.callback = paramRoundCallback;
      this.animate = paramBoolean;
    }
    
    @Override
    public void run()
    {
        try{
              
                // Any exception from the resource lookup or the controller is logged instead of
                // escaping run().
                this.activity.cardController.sendHideCardTo(this.seat, new ForwardSeatCallback(this), 1, this.activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), this.activity.isActive);
        }
        catch(Exception e){
            Logger.error(getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
        }
    }
}
