/*
 * Stops a seat and sets its alert to 6, clears the center cards and resets the active seats when
 * refresh is set, then ticks the activity's progress.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class SeatResetRunnable2 implements Runnable {
    final TienlenActivity activity;
    final boolean refresh;
    final TienlenSeat seat;

    SeatResetRunnable2(TienlenActivity activity, TienlenSeat seat, boolean refresh) {
        this.activity = activity;
        this.seat = seat;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // A null seat skips only this step; the refresh and the tick still run.
        if (this.seat != null) {
            this.seat.onStop();
            this.seat.setAlert(6);
        }
        if (this.refresh) {
            this.activity.cardController.clearCenterCards();
            TienlenActivity.resetActiveSeats(this.activity);
        }
        // Only the tick is guarded, and a RuntimeException from it is logged.
        try {
            this.activity.onProgressTick();
        } catch (RuntimeException ex) {
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        }
    }
}
