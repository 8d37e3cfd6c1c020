/*
 * Deals cards[index] through dealCardWithCallback, tagged with the index as a string, but passes a
 * null callback, so no card box refresh follows. It differs from ShowLongHoCard only in using the
 * tagged call.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;
import com.ixnevan.object.Tile;

final class ShowLongHoCardPlain implements Runnable {

    final LongHoActivity activity;
    final Tile[] cards;
    final int index;

    ShowLongHoCardPlain(LongHoActivity activity, Tile[] cards, int index) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
    }

    @Override
    public final void run() {
        ((GameCardControllerLongHo) activity.cardController).dealCardWithCallback(
                cards[index],
                activity.boxCard1,
                activity.cardViews.get(index),
                String.valueOf(index),
                null, activity.isActive);
    }
}
