/*
 * Runnable that marks a seat's cards as opened, sets its display state to 0 and, for a positive
 * countdown, starts the activity's prepare-to-start countdown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.ui.R;

final class BaCayPrepareStartTask implements Runnable {

    final BaCayv2Activity activity;

    final String seatId;

    final int countdown;

    BaCayPrepareStartTask(final BaCayv2Activity activity, final String seatId, final int countdown){
        this.activity = activity;
        this.seatId = seatId;
        this.countdown = countdown;
    }

    /**
     * seatId must map to a BaCaySeat when this runs, because the seat is fetched and cast twice
     * without a null check.
     */
    @Override
    public void run() {
        ((BaCaySeat) (activity.seats.get(seatId))).setCardsOpened(true);
        ((BaCaySeat) (activity.seats.get(seatId))).setDisplayState(0);
        // A countdown of 0 or below skips the countdown and leaves only the seat update; for
        // example, 5 passes 5 to startCountDown with the prepare-to-start text.
        if (countdown > 0) {
            activity.startCountDown(activity.getString(R.string.bacay_prepare_to_start), countdown);
        }
    }
}
