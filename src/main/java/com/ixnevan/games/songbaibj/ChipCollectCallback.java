/*
 * Completion callback for the chip-gather animation started by ChipCollectTask; once the animation
 * finishes, it writes the task's stored amounts to the table.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

final class ChipCollectCallback implements OnCompleteListener {

    /**
     * amount1 becomes the table's total bet and amount2 the seat's cash, so the displayed numbers
     * change only after the gather animation ends.
     */
    @Override
    public final void onComplete() {
        ((GameChipControllerBaCayGa) outerClass.activity.chipController).setTotalBet(outerClass.amount1);
        outerClass.activity.seats.get(outerClass.seatId).setCash(outerClass.amount2);
    }

    final ChipCollectTask outerClass;

    ChipCollectCallback(ChipCollectTask chipcollecttask) {
        outerClass = chipcollecttask;
    }
}
