/*
 * Animates cards[index] toward the current user's seat through the card controller, with the given
 * callback for its arrival. The call also passes false and the activity's isActive flag. Runtime
 * exceptions from the send are swallowed.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class MauBinhDealRunnable implements Runnable {
    final int index;
    final MauBinhActivity activity;
    final MessageListener callback;
    final Tile cards[];

    MauBinhDealRunnable(MauBinhActivity activity, Tile[] cards, int index, MessageListener callback) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            activity.cardController.sendShowCardTo(cards[index], activity.seats.get(activity.app.getCurrentUser().name), callback, false, activity.isActive);
        } catch (RuntimeException gameexception) {
        }
    }
}
