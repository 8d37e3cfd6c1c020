/*
 * Completion callback for the move started by CardMoveAnimator. When the animation ends, it reads
 * an optional chip transfer from element 4 of the parent's packet. If a source user id is given,
 * it animates that amount from the source seat to the parent's seat, then wakes one thread waiting
 * on the activity's lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class CardMoveCallback2 implements OnResultListener {

   final CardMoveAnimator parent;

   CardMoveCallback2(CardMoveAnimator parent) {
      this.parent = parent;
   }

   @Override
   public void onResult() {
      try {
         boolean noTransfer = this.parent.data.isNull(4);
         if(!noTransfer) {
            // Inside element 4, index 1 is the amount and index 2 is the source user id; an empty
            // id skips the transfer.
            long amount = this.parent.data.getJsonArray(4).getLong(1);
            String sourceId = this.parent.data.getJsonArray(4).getString(2);
            if(sourceId.length() != 0) {
               SeatGeneral source = this.parent.activity.seats.get(sourceId);
               this.parent.activity.chipController.sendMoney(source, this.parent.seat, amount, null, this.parent.activity.isActive);
            }
         }

         // An exception earlier in this method skips the notify, so a waiter is released only when
         // the packet parsed.
         synchronized(this.parent.activity.lock) {
            this.parent.activity.lock.notify();
         }
      } catch (JSONException e) {
         Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
      } catch (Exception e) {
         Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }

   }
}
