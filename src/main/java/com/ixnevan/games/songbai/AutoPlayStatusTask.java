/*
 * Resets the table for a new round and then sets the action controls from the autoplay flag. Every
 * seat first drops its shown and hidden cards and refreshes its name and display state, and the
 * opened card values are cleared. If the current user holds a seat, autoplay selects state 507 and
 * calls onTableReady while that user's cards are not yet opened; otherwise it selects state 503.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class AutoPlayStatusTask implements Runnable {
   final BaCayv2Activity activity;

   AutoPlayStatusTask(BaCayv2Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      Enumeration<SeatGeneral> seatEnumeration = this.activity.seats.elements();

      while(seatEnumeration.hasMoreElements()) {
         BaCaySeat seat = (BaCaySeat)seatEnumeration.nextElement();
         seat.resetCards2();
         seat.updateName();
         seat.setDisplayState(0);
      }

      Logger.log("BCActivity", "Autoplay status : " + String.valueOf(this.activity.autoPlay));
      this.activity.refreshSeats();
      this.activity.openedCardValues.clear();
      // A user who holds no seat leaves the controls as they were.
      if(this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
         if(this.activity.isAutoPlay2()) {
            this.activity.actionControls.setState(507);
            if(!((BaCaySeat)this.activity.seats.get(this.activity.app.getCurrentUser().name)).cardsOpened) {
               this.activity.onTableReady();
            }
         } else {
            this.activity.actionControls.setState(503);
         }
      }

   }
}
