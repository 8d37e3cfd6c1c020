/*
 * Forwards a tap on a seat's avatar to the seat's avatarListener, passing the seat itself.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.View;

final class SeatClickListener implements View.OnClickListener {
   final BaCaySeat seat;

   SeatClickListener(BaCaySeat seat) {
      this.seat = seat;
   }

   @Override
   public final void onClick(View view) {
      this.seat.avatarListener.onSeatSelected(this.seat);
   }
}
