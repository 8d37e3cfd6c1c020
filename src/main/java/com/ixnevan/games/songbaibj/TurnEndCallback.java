/*
 * Runs when a bet result's animation completes. It sets the seat's cash to l, calls showWinner
 * with the activity's isActive flag, resets the table and clears the pending bet. If the current
 * user is seated, it also clears gayActive and joinPending, refreshes the seats, shows a zero chip
 * amount and picks the next control state.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;

final class TurnEndCallback implements OnResultListener {

    @Override
    public final void onResult() {
        seat.setCash(l);
        seat.showWinner(outerClass.activity.isActive);
        outerClass.activity.resetTable();
        outerClass.activity.pendingBet = 0L;
        if (outerClass.activity.seats.containsKey(outerClass.activity.app.getCurrentUser().name)) {
            ((GameActionControlsBaCayGa) outerClass.activity.actionControls).gayActive = false;
            outerClass.activity.joinPending = false;
            outerClass.activity.resetTable();
            outerClass.activity.refreshSeats();
            ((GameActionControlsBaCayGa) outerClass.activity.actionControls).setChipAmount(outerClass.activity.pendingBet);
            // With auto play on, state 507 is set and onTableReady is called only if the current
            // user's cards are not yet opened; otherwise state 503 is set.
            if (outerClass.activity.isAutoPlay2()) {
                outerClass.activity.actionControls.setState(507);
                if (!((BaCaySeat) outerClass.activity.seats.get(outerClass.activity.app.getCurrentUser().name)).cardsOpened) {
                    outerClass.activity.onTableReady();
                }
            } else {
                outerClass.activity.actionControls.setState(503);
            }
        }
    }

    final long l;
    final BetResultRunnable outerClass;
    final SeatGeneral seat;

    TurnEndCallback(BetResultRunnable betresultrunnable, SeatGeneral seatgeneral, long l1) {
        outerClass = betresultrunnable;
        seat = seatgeneral;
        l = l1;
    }
}
