package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;

final class TurnEndCallback implements OnResultListener {

    @Override
    public final void onResult() {
        seat.setCash(l);
        seat.showWinner(outerClass.activity.potView);
        outerClass.activity.clearSeats();
        outerClass.activity.pendingBet = 0L;
        if (outerClass.activity.seats.containsKey(outerClass.activity.app.getCurrentUser().name)) {
            ((GameActionControlsBaCayGa) outerClass.activity.actionControls).gayActive = false;
            outerClass.activity.betRaised = false;
            outerClass.activity.clearSeats();
            BaCayGaActivity.access$2400(outerClass.activity);
            ((GameActionControlsBaCayGa) outerClass.activity.actionControls).setChipAmount(outerClass.activity.pendingBet);
            if (outerClass.activity.isInGame()) {
                outerClass.activity.actionControls.setState(507);
                if (!((BaCaySeat) outerClass.activity.seats.get(outerClass.activity.app.getCurrentUser().name)).cardsOpened) {
                    outerClass.activity.openCards();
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
