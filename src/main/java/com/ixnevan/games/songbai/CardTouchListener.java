/*
 * Routes the reply to a card request. A packet goes to showCardDeal, and an error tagged with a
 * round id is shown only while that round is still current, so errors from a finished round are
 * dropped.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class CardTouchListener implements ResponseCallback {
   final BaCayv2Activity activity;

   CardTouchListener(BaCayv2Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(JsonObjectPacket packet) {
      this.activity.showCardDeal(packet);
   }

   @Override
   public final void onError(String message, int code) {
   }

   @Override
   public final void onError(String message, int code, String roundId) {
      if(this.activity.isCurrentRound(roundId)) {
         this.activity.showErrorMessage(message, code);
      }

   }
}
