/*
 * Hides the given cards on the current user's seat and then turns arrange mode off. The seat under
 * the current user's name must exist and be a PlayerSeat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class MauBinhShowCardsRunnable implements Runnable {
    final int state;
    final String name;
    final MauBinhActivity activity;
    final Tile cards[];

    MauBinhShowCardsRunnable(MauBinhActivity activity, int state, String name, Tile[] cards) {
        this.activity = activity;
        this.state = state;
        this.name = name;
        this.cards = cards;
    }

    @Override
    public final void run() {
        PlayerSeat playerseat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
        playerseat.hideCards(cards);
        MauBinhActivity.setArrangeMode(activity, false);
    }
}
