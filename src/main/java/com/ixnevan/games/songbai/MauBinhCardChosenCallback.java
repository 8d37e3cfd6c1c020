/*
 * When the message for a card sent by MauBinhSeatRunnable arrives, this gives that runnable's seat
 * a Tile built from byte 0. Runtime exceptions from the seat are printed, not rethrown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class MauBinhCardChosenCallback implements MessageListener {
    final MauBinhSeatRunnable runnable;

    MauBinhCardChosenCallback(MauBinhSeatRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onMessage(String s) {
        try {
            runnable.seat.onCardReceived(new Tile((byte) 0));
            return;
        } catch (RuntimeException gameexception) {
            gameexception.printStackTrace();
        }
    }
}
