/*
 * Starts the animation of a seat's cards moving to the table centre. It stops the seat and locks
 * its cards if it is the local PlayerSeat, then hands the cards to the card controller. The
 * controller gets a CardMoveCallback2 that holds this runnable, so the callback can read the seat
 * and packet when the move ends. Any exception is logged, not thrown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.GameCardControllerTienLen;
import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

final class CardMoveAnimator implements Runnable {

   final XamActivity activity;
   final XamSeat seat;
   final Tile[] cards;
   /**
    * Not read here; CardMoveCallback2 reads element 4 of this packet when the animation ends.
    */
   final JsonArrayPacket data;

   CardMoveAnimator(XamActivity activity, XamSeat seat, Tile[] cards, JsonArrayPacket data) {
      this.activity = activity;
      this.seat = seat;
      this.cards = cards;
      this.data = data;
   }

   @Override
   public void run() {
      try {
         this.seat.onStop();
         boolean isPlayer = this.seat instanceof PlayerSeat;
         if(isPlayer) {
            PlayerSeat playerSeat = (PlayerSeat)this.seat;
            // ActionListener's code 5 is what unlocks these cards again.
            playerSeat.lockCards();
         }

         GameCardControllerTienLen controller = this.activity.cardController;
         XamSeat target = this.seat;
         CardMoveCallback2 callback = new CardMoveCallback2(this);
         String seatUserId = this.seat.player.name;
         String selfUserId = this.activity.app.getCurrentUser().name;
         seatUserId.equals(selfUserId);
         controller.sendCardsToCenter(this.activity.getWindowManager(), target, this.cards, callback);
      } catch (Exception e) {
         Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
      }

   }
}
