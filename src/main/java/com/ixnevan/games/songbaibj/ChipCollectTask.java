/*
 * Runnable that gathers chips toward the seat keyed by seatId, passing the activity's isActive
 * flag, and leaves amount1 and amount2 for ChipCollectCallback to write after the animation.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

final class ChipCollectTask implements Runnable {

    @Override
    public final void run() {
        ((GameChipControllerBaCayGa) activity.chipController).gatherChip(seatId, new ChipCollectCallback(this), activity.isActive);
    }

    final BaCayGaActivity activity;
    final long amount1;
    final long amount2;
    final String seatId;

    ChipCollectTask(BaCayGaActivity bacaygaactivity, String s, long l, long l1) {
        activity = bacaygaactivity;
        seatId = s;
        amount1 = l;
        amount2 = l1;
    }
}
