/*
 * Sends a playing card toward the given seat through the card controller. On arrival,
 * MauBinhCardChosenCallback gives this seat its tile. Runtime exceptions from the send are
 * swallowed.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;
import com.ixnevan.utils.GameException;

final class MauBinhSeatRunnable implements Runnable {
    final MauBinhSeat seat;
    final MauBinhActivity activity;

    MauBinhSeatRunnable(MauBinhActivity activity, MauBinhSeat seat) {
        this.activity = activity;
        this.seat = seat;
    }

    @Override
    public final void run() {
        try {
            activity.cardController.sendPlayingCardTo(seat, new MauBinhCardChosenCallback(this), activity.isActive);
            return;
        } catch (RuntimeException gameexception) {
        }
    }
}
