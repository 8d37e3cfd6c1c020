/*
 * Gives the seat the tile array stored in the activity's pendingCards at pendingIndex; the index
 * is read when run, not when the runnable is built.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class SeatCardsUpdater implements Runnable {

   final XamActivity activity;
   final PlayerSeat seat;

   SeatCardsUpdater(XamActivity activity, PlayerSeat seat) {
      this.activity = activity;
      this.seat = seat;
   }

   @Override
   public void run() {
      Tile[] cards = (Tile[])this.activity.pendingCards.get(this.activity.pendingIndex);
      this.seat.setCards(cards);
   }
}
