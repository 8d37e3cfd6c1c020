/*
 * Undoes MauBinhSeatReadyRunnable for the named seat: it shows status 201, makes the cards visible
 * and clears isArranged. The seat must be present in seats.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

final class MauBinhSeatWaitRunnable implements Runnable {
    final String name;
    final MauBinhActivity activity;

    MauBinhSeatWaitRunnable(MauBinhActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        MauBinhSeat mauBinhSeat = (MauBinhSeat) activity.seats.get(name);
        mauBinhSeat.showStatus(201);
        mauBinhSeat.setCardsVisible(true);
        mauBinhSeat.isArranged = false;
    }
}
