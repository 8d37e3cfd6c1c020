/*
 * Sets one seat to display state 0 and updates its cash from amount. seatId must name an entry in
 * seats, since the lookup result is used directly.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class SeatResetRunnable implements Runnable {
    final BaiCaoActivity turkey;
    final String seatId;
    final long amount;

    SeatResetRunnable(BaiCaoActivity activity, String id, long cash) {
        this.turkey = activity;
        this.seatId = id;
        this.amount = cash;
    }

    @Override
    public void run() {
        SeatGeneral seat = this.turkey.seats.get(this.seatId);
        seat.setDisplayState(0);
        seat.setCash(this.amount);
    }
}
