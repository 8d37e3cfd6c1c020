/*
 * When the awaited message arrives, this gives the current user's seat the card at cards[index]
 * and registers a MauBinhChoiceObserver for option. The observer later reads this callback's
 * activity and cards. The callback then disables card input and wakes one thread waiting on the
 * activity's lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class MauBinhSortCallback implements MessageListener {
    final int index;
    final MauBinhActivity activity;
    final int option;
    final Tile cards[];
    final String name;

    MauBinhSortCallback(MauBinhActivity activity, Tile[] cards, int index, int option, String name) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
        this.option = option;
        this.name = name;
    }

    @Override
    public final void onMessage(String s) {
        PlayerSeat playerseat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
        playerseat.onCardReceived(cards[index]);
        playerseat.setChiObserver(option, new MauBinhChoiceObserver(this));
        activity.cardController.setEnabled(false);
        // notify needs the lock's monitor. It runs last, so a woken waiter finds the observer
        // already registered and card input off.
        synchronized (activity.lock) {
            activity.lock.notify();
        }
    }
}
