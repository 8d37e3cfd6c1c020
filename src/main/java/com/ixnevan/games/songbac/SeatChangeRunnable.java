/*
 * Removes the seat for seatId. If that seat was the current user's, it refreshes the seats and
 * sets the action controls to state -1. Otherwise, when removeSeat returned an index other than
 * -1, it adds a seat holder there. Afterwards it selects playerName, and it runs onProgressTick
 * when seatId equals previousSeatId.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class SeatChangeRunnable implements Runnable {
    final LongHoActivity activity;
    final String seatId;
    final String playerName;

    SeatChangeRunnable(LongHoActivity activity, String seatId, String playerName) {
        this.activity = activity;
        this.seatId = seatId;
        this.playerName = playerName;
    }

    @Override
    public final void run() {
        int n2;
        int n3 = activity.removeSeat(this.seatId);
        // Computed after the removal, so it is 1 only when the current user still holds a seat;
        // only the seat-holder branch uses it.
        n2 = activity.seats.containsKey(activity.app.getCurrentUser().name) ? 1 : 0;
        if (this.seatId.equals(activity.app.getCurrentUser().name)) {
            activity.refreshSeats();
            try {
                activity.actionControls.setState(-1);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (n3 != -1) {
            this.activity.addSeatHolder(n3, n2);
        }
        this.activity.setSelectedSeatId(this.playerName);
        Logger.info("LongHoActivity", "SBI7: " + activity.previousSeatId + " " + this.seatId);
        if (activity.previousSeatId.equals(this.seatId)) {
            try {
                // A RuntimeException from the tick is logged with its message and stack, and the
                // change already applied stays in place.
                activity.onProgressTick();
            } catch (RuntimeException e) {
                Logger.error("LongHoActivity", e.getMessage(), e);
            }
        }
    }
}
