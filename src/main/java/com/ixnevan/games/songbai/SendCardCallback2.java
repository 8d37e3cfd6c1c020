/*
 * Receives each seat id as SendCardTask's card animation reaches it and adds the task's card to
 * that seat. When the id is the last entry of seatIds, it wakes the thread waiting on
 * activity.lock and sets the controls to state 2.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.utils.Logger;

final class SendCardCallback2 implements MessageListener{
	final SendCardTask parent;
	
	SendCardCallback2(SendCardTask paramSendCardTask)
    {
      this.parent = paramSendCardTask;
    }
    
    @Override
    public void onMessage(String msg)
    {
      ChuongSeat seat = (ChuongSeat)this.parent.activity.seats.get(msg);
      // An id without a seat still reaches the last-id check below.
      if (seat != null) {
    	 
    	  seat.addCard(this.parent.card, false, true);
      }
      try
      {
        // Only the final id in seatIds ends the wait. An empty list or a null msg throws here, and
        // the catch then does the same notify and state change.
        if (msg.equals(this.parent.seatIds.get(this.parent.seatIds.size() - 1))) {
          synchronized (this.parent.activity.lock)
          {
            this.parent.activity.lock.notify();
          }
          this.parent.activity.actionControls.setState(2);
        }
      }
      catch (Exception localException)
      {
        Logger.error(getClass().getName(), "Error:" + localException.getMessage(), localException);
        synchronized (this.parent.activity.lock)
        {
          this.parent.activity.lock.notify();
        }
        this.parent.activity.actionControls.setState(2);
      }
    }

}
