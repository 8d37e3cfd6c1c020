/*
 * Sets or clears a seat's status label from a packet of [userId, flag]: flag 0 clears it and any
 * other value shows the fixed label. An unknown user or a bad packet is printed and ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.net2.JsonArrayPacket;

final class SeatMessageSetter implements Runnable {

   final XamActivity activity;
   final JsonArrayPacket data;

   SeatMessageSetter(XamActivity activity, JsonArrayPacket data) {
      this.activity = activity;
      this.data = data;
   }

   @Override
   public void run() {
      try {
         String userId = this.data.getString(0);
         int flag = this.data.getInt(1);
         XamSeat seat = (XamSeat)this.activity.seats.get(userId);
         seat.setStatusText(flag == 0 ? null : "Báo Xâm");
      }
      catch (Exception e) {
          e.printStackTrace();
      }

   }
}
