/*
 * Sets a hidden card count of 13 on every active seat except the current user's, then sets the
 * action controls to state -1.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class ResetSeatsRunnable implements Runnable {
    final TienlenActivity activity;

    ResetSeatsRunnable(TienlenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Enumeration<SeatGeneral> enumeration = this.activity.seats.elements();
            while (enumeration.hasMoreElements()) {
                // The cast expects every seat in the map to be a TienlenSeat. A failing cast or
                // name lookup is logged, and the remaining seats and the state change are skipped.
                TienlenSeat seat = (TienlenSeat) enumeration.nextElement();
                if (seat.active && !seat.player.name.equals(this.activity.app.getCurrentUser().name)) {
                    seat.setHiddenCount(13);
                }
            }
            this.activity.actionControls.setState(-1);
        } catch (Exception ex) {
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        }
    }
}
