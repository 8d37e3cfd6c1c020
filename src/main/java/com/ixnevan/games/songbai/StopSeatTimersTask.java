/*
 * Walks the activity's seat table once and calls onStop on each seat, the user's included, with no
 * check of its state.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

import java.util.Enumeration;

/**
 * Stops the turn timer of every seat of the table.
 */
final class StopSeatTimersTask implements Runnable {
    final BaiVietActivity activity;

    StopSeatTimersTask(BaiVietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Enumeration<SeatGeneral> elements = activity.seats.elements();

        while (elements.hasMoreElements()) {
            elements.nextElement().onStop();
        }
    }
}
