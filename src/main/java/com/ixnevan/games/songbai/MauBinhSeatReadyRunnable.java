/*
 * Marks the named seat as arranged: it shows status 200, hides its cards and sets isArranged. The
 * seat must exist in seats, because the lookup result is used with no null check.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

final class MauBinhSeatReadyRunnable implements Runnable {
    final String name;
    final MauBinhActivity activity;

    MauBinhSeatReadyRunnable(MauBinhActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run() {
        MauBinhSeat mauBinhSeat = (MauBinhSeat) activity.seats.get(name);
        mauBinhSeat.showStatus(200);
        mauBinhSeat.setCardsVisible(false);
        mauBinhSeat.isArranged = true;
    }
}
