/*
 * Moves a queue of cards into the local player's hand one at a time. Each onMessage call adds the
 * head card as a hidden card and removes it from the shared vector. It then either starts the
 * show-card animation for the new head with this same listener, or, once the vector is empty,
 * notifies one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

import java.util.Vector;

final class CardQueueCallback implements MessageListener {

   final XamActivity activity;
   final PlayerSeat seat;
   final Vector cards;

   CardQueueCallback(XamActivity activity, PlayerSeat seat, Vector cards) {
      this.activity = activity;
      this.seat = seat;
      this.cards = cards;
   }

   @Override
   public void onMessage(String message) {
      try {
         // The vector must be non-empty on entry: firstElement throws on an empty one, and that
         // exception is swallowed below without notifying the lock.
         this.seat.addHiddenCard((Tile)this.cards.firstElement());
         this.cards.removeElementAt(0);
         if(this.cards.isEmpty()) {
            synchronized(this.activity.lock) {
               this.activity.lock.notify();
            }
         } else {
            // Show the next queued card; this listener is called again when it arrives
            this.activity.cardController.sendShowCardTo((Tile)this.cards.firstElement(), this.activity.seats.get(this.activity.app.getCurrentUser().name), this, false, this.activity.isActive);
         }
      } catch (RuntimeException e) {
      }
   }
}
