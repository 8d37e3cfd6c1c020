package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class SendCardToSeatTask implements Runnable{
	final ChuongActivity activity;
	final boolean  animate;
	final SeatGeneral seat; 
	final RoundCallback  callback; 
	
	SendCardToSeatTask(ChuongActivity paramChuongActivity, SeatGeneral paramSeatGeneral, RoundCallback paramRoundCallback, boolean paramBoolean)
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
              
                this.activity.cardController.sendCard(this.seat, new ForwardSeatCallback(this), 1, this.activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), this.activity.animate);
        }
        catch(Exception e){
            Logger.error(getClass().getName(), "Erorr@sendCard:" + e.getMessage(), e);
        }
    }
}
