/*
 * Resets the table for a new round. It stops the timer, clears the bets, the result images, the
 * action-control bets and the cards, calls findViews on the chip controller, and calls onReset on
 * every seat.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;

import java.util.Enumeration;

final class ResetRoundRunnable implements Runnable {
    final LongHoActivity activity;

    ResetRoundRunnable(LongHoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.stopTimer();
        this.activity.resetBets();
        this.activity.resetResultImages();
        ((GameActionControlsLongHo) this.activity.actionControls).clearBetsForNewRound();
        ((GameCardControllerLongHo) this.activity.cardController).clearCards();
        ((GameChipControllerSongBac) this.activity.chipController).findViews();
        ((GameActionControlsLongHo) this.activity.actionControls).setDealerButtonEnabled(false);
        if (this.activity.playerName.equals("cai_longho")) {
            ((GameActionControlsLongHo) this.activity.actionControls).setDealerButtonEnabled(true);
        }
        // The enumeration covers every entry in seats, so each seat gets onReset.
        Enumeration<SeatGeneral> it = this.activity.seats.elements();
        while (it.hasMoreElements()) {
            it.nextElement().onReset();
        }
    }
}
