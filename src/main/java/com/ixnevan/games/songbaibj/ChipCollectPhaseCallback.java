/*
 * Completion callback for the gather animation started by ChipCollectPhaseTask; it applies the
 * result amounts, then clears the pending bet and the gayActive flag on the BaCayGa action
 * controls.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;

final class ChipCollectPhaseCallback implements OnCompleteListener {

    @Override
    public final void onComplete() {
        // Reaches the activity through the task and its ServerResultHandler; amount1 is written as
        // the total bet and amount2 as the seat's cash.
        activity.activity.activity.chipController.setTotalBet(activity.amount1);
        activity.activity.activity.seats.get(activity.seatId).setCash(activity.amount2);
        // pendingBet is zeroed before the last line reads it, so the controls show a chip amount
        // of 0.
        activity.activity.activity.pendingBet = 0L;
        ((GameActionControlsBaCayGa) activity.activity.activity.actionControls).gayActive = false;
        ((GameActionControlsBaCayGa) activity.activity.activity.actionControls).setChipAmount(activity.activity.activity.pendingBet);
    }

    final ChipCollectPhaseTask activity;

    ChipCollectPhaseCallback(ChipCollectPhaseTask chipcollectphasetask) {
        activity = chipcollectphasetask;
    }
}
