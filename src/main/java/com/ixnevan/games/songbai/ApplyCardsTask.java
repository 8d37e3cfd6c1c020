/*
 * Shows the server's text for the current user on that user's seat. It reads the third element of
 * the packet's "ok" array and passes it to that seat's showMessage, which ignores null or empty
 * text and keeps any message already shown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class ApplyCardsTask implements Runnable {
   final BaCayv2Activity activity;
   final JsonObjectPacket packet;

   ApplyCardsTask(BaCayv2Activity activity, JsonObjectPacket packet) {
      this.activity = activity;
      this.packet = packet;
   }

   @Override
   public final void run() {
      try {
         JSONArray array = this.packet.getJsonArray("ok");
         ((BaCaySeat)this.activity.seats.get(this.activity.app.getCurrentUser().name)).showMessage(array.getString(2));
      } catch (JSONException e) {
         // A missing or too-short "ok" array lands here, so only the stack trace is printed and no
         // message appears.
         e.printStackTrace();
      }
   }
}
