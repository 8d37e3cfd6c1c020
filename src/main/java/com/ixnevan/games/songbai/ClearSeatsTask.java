/*
 * Clears a BaCayv2 table when run. It resets the cards of every seat, sets the current user's
 * controls to state 502 if that user holds a seat, then asks the chip controller to collect chips
 * with a ChuongStopCallback built on this task.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class ClearSeatsTask  implements Runnable{
	final BaCayv2Activity activity;
        final long timestamp;   
        ClearSeatsTask(final BaCayv2Activity paramBaCayv2Activity, long paramLong){
          this.activity = paramBaCayv2Activity;
          this.timestamp = paramLong;
        }
    @Override
    public void run()
    {
      // Every value in seats must be a BaCaySeat, or the cast below throws.
      Enumeration<SeatGeneral> localEnumeration = this.activity.seats.elements();
      while (localEnumeration.hasMoreElements()) {
        ((BaCaySeat)localEnumeration.nextElement()).resetCards2();
      }
      if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
        this.activity.actionControls.setState(502);
      }
      try
      {
        if (false) {
            throw (GameException) null;
        }
        // Chips are collected only after the cards and controls are reset. A GameException from
        // collection is logged, and the reset done above stays in place.
        this.activity.chipController.collectChips(new ChuongStopCallback(this), this.activity.isActive);
        return;
      }
      catch (GameException localGameException)
      {
        Logger.error(getClass().getName(), "Error@394:" + localGameException.getMessage(), localGameException);
      }
    }
}
