/*
 * Runnable that starts the chip-gather animation toward one seat and passes the activity's
 * isActive flag; through ChipCollectPhaseCallback it applies amount1 and amount2 only after the
 * animation completes.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

final class ChipCollectPhaseTask implements Runnable {

    @Override
    public final void run() {
        ((GameChipControllerBaCayGa) activity.activity.chipController).gatherChip(seatId, (new ChipCollectPhaseCallback(this)), activity.activity.isActive);
    }

    final long amount1;
    final long amount2;
    final ServerResultHandler activity;
    final String seatId;

    /**
     * ServerResultHandler passes the fifth reply element as l and the fourth as l1, so amount1 is
     * the total bet and amount2 the seat's cash.
     */
    ChipCollectPhaseTask(ServerResultHandler serverresulthandler, String s, long l, long l1) {
        activity = serverresulthandler;
        seatId = s;
        amount1 = l;
        amount2 = l1;
    }
}
