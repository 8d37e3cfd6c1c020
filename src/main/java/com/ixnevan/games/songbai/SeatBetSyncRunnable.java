/*
 * Updates one seat from a bet sync by setting its cash from port and placing amount as its chip
 * stake. seatId must name an entry in seats, because the lookup result is used without a null
 * check.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class SeatBetSyncRunnable implements Runnable {
    final BaiCaoActivity billboard;
    final long port;
    final String seatId;
    final long amount;

    SeatBetSyncRunnable(BaiCaoActivity activity, String id, long cash, long bet) {
        this.billboard = activity;
        this.seatId = id;
        this.port = cash;
        this.amount = bet;
    }

    @Override
    public void run() {
        SeatGeneral seat = this.billboard.seats.get(this.seatId);
        seat.setCash(this.port);
        this.billboard.chipController.placeChip(this.amount, seat);
    }
}
