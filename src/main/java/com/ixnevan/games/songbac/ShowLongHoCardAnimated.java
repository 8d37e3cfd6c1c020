/*
 * Deals cards[index] into cardViews at the same index, tagged with the index as a string. When the
 * deal ends, CardAnimationCallback refreshes the card box for slot. The index picks the card and
 * view, while slot only picks which box to refresh, so the two values can differ.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.object.Tile;

final class ShowLongHoCardAnimated implements Runnable {

    final LongHoActivity activity;
    final Tile[] cards;
    final int index;
    final int slot;

    ShowLongHoCardAnimated(LongHoActivity activity, Tile[] cards, int index, int slot) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public final void run() {
        ((GameCardControllerLongHo) activity.cardController).dealCardWithCallback(
                cards[index], activity.boxCard1,
                activity.cardViews.get(index), String.valueOf(index),
                new CardAnimationCallback(this), activity.isActive);
    }
}
