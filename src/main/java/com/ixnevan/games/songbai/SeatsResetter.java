/*
 * Clears the highlight on every seat in the activity's map; each value is cast to XamSeat, so the
 * map must hold only that type.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;

import java.util.Enumeration;

final class SeatsResetter implements Runnable {

    final XamActivity activity;

    SeatsResetter(XamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Enumeration<SeatGeneral> seatEnum = this.activity.seats.elements();

        while (seatEnum.hasMoreElements()) {
            XamSeat seat = (XamSeat) seatEnum.nextElement();
            seat.setHighlighted(false);
        }

    }
}
