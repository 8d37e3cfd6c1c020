/*
 * Finishes one seat's result display: it passes seatId to the seat's setCash and shows the winner
 * state. It then notifies activity.lock, so a thread waiting there in WaitTask resumes before its
 * 500 ms timeout.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;

final class SeatRefreshCallback implements OnResultListener {
   final MoveBetTask holder;
   final SeatGeneral seat;
   final long seatId;

   SeatRefreshCallback(MoveBetTask holder, SeatGeneral seat, long seatId) {
      this.holder = holder;
      this.seat = seat;
      this.seatId = seatId;
   }

   @Override
   public final void onResult() {
      this.seat.setCash(this.seatId);
      this.seat.showWinner(this.holder.activity.isActive);
      synchronized(this.holder.activity.lock) {
         this.holder.activity.lock.notify();
      }
   }
}
