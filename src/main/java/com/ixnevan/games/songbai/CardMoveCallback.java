/*
 * Moves a queue of cards to the current user's seat one at a time. Each onMessage adds the head of
 * the Vector to the stored seat as a hidden card and removes it. If cards remain, it starts the
 * next sendShowCardTo with itself as listener, so the callbacks chain until the Vector empties. At
 * that point it notifies the activity's lock to wake the waiting thread.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

import java.util.Vector;

final class CardMoveCallback implements MessageListener {
    final TienlenActivity activity;
    final Vector cards;
    final PlayerSeat seat;

    CardMoveCallback(TienlenActivity activity, PlayerSeat seat, Vector cards) {
        this.activity = activity;
        this.seat = seat;
        this.cards = cards;
    }

    @Override
    public void onMessage(String message) {
        try {
            this.seat.addHiddenCard((Tile) this.cards.firstElement());
            this.cards.removeElementAt(0);
            if (this.cards.isEmpty()) {
                synchronized (this.activity.lock) {
                    this.activity.lock.notify();
                }
                return;
            }
            this.activity.cardController.sendShowCardTo((Tile) this.cards.firstElement(), this.activity.seats.get(this.activity.app.getCurrentUser().name), this, false, this.activity.isActive);
        } catch (RuntimeException ex) {
        }
    }
}
