/*
 * Marks the active seats only when the current user is the previous seat, then ticks the
 * activity's progress. A RuntimeException from either step is caught and dropped.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class XamTurnRunnable implements Runnable {
    final XamActivity activity;

    XamTurnRunnable(XamActivity xamActivity) {
        this.activity = xamActivity;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.previousSeatId.equals(this.activity.app.getCurrentUser().name)) {
                XamActivity.markActiveSeats(this.activity);
            }
            this.activity.onProgressTick();
        } catch (RuntimeException e) {
        }
    }
}
