/*
 * First UI step of ServerResultHandler's reply: it places chips of the given amount on the seat
 * keyed by seatId, then clears the pending bet and the gayActive and joinPending flags.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;

final class SetWinnerTask implements Runnable {

    @Override
    public final void run() {
        activity.activity.chipController.placeChip(amount, activity.activity.seats.get(seatId));
        activity.activity.pendingBet = 0L;
        ((GameActionControlsBaCayGa) activity.activity.actionControls).gayActive = false;
        // pendingBet was zeroed above, before setChipAmount reads it, so the controls show 0.
        activity.activity.joinPending = false;
        ((GameActionControlsBaCayGa) activity.activity.actionControls).setChipAmount(activity.activity.pendingBet);
    }

    final long amount;
    final ServerResultHandler activity;
    final String seatId;

    SetWinnerTask(ServerResultHandler serverresulthandler, long l, String s) {
        activity = serverresulthandler;
        amount = l;
        seatId = s;
    }
}
