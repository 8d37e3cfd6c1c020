/*
 * Sets the stored Xam seat's cards to the Tile array held in pendingCards at pendingIndex; both
 * are read when run executes, not when the task is created.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xam.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class XamSeatCardRunnable implements Runnable {
    final XamActivity activity;
    final PlayerSeat seat;

    XamSeatCardRunnable(XamActivity xamActivity, PlayerSeat playerSeat) {
        this.activity = xamActivity;
        this.seat = playerSeat;
    }

    @Override
    public final void run() {
        this.seat.setCards((Tile[]) this.activity.pendingCards.get(this.activity.pendingIndex));
    }
}
