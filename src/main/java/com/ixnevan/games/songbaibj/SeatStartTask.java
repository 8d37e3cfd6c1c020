/*
 * Runnable that marks the given seat's cards as opened and sets its display state to 0. It then
 * starts a countdown using the bacayga_prepare_to_start string and the given amount.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.ui.R;

final class SeatStartTask implements Runnable {
    final BaCayGaActivity activity;
    final String seatId;
    final int amount;

    SeatStartTask(BaCayGaActivity activity, String seatId, int amount) {
        this.activity = activity;
        this.seatId = seatId;
        this.amount = amount;
    }

    @Override
    public final void run() {
        ((BaCaySeat) this.activity.seats.get(this.seatId)).setCardsOpened(true);
        ((BaCaySeat) this.activity.seats.get(this.seatId)).setDisplayState(0);

        // An amount of zero or less skips the countdown and only updates the seat.
        if (this.amount > 0) {
            this.activity.startCountDown(this.activity.getString(R.string.bacayga_prepare_to_start), this.amount);
        }
    }
}
