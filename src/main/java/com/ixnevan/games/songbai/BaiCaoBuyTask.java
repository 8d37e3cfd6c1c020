/*
 * Runnable that moves the dealer role from the current player to the given seat, shows a fixed
 * message on that seat, records the seat as the current player, hides the timer and sets the
 * controls to state 104.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class BaiCaoBuyTask implements Runnable {

    final BaiCaoActivity activity;

    final String seatId;

    BaiCaoBuyTask(final BaiCaoActivity activity, final String seatId){
        this.activity = activity;
        this.seatId = seatId;
    }

    @Override
    public void run() {
        // The old dealer is cleared before the new one is set, so when seatId equals
        // currentPlayerId that seat still ends as dealer. Both ids must be in the seats map.
        activity.seats.get(activity.currentPlayerId).setDealer(false);

        final SeatGeneral seat = activity.seats.get(seatId);
        seat.setDealer(true);
        seat.showMessage("V\u1eeba mua C\u00c1I");

        activity.currentPlayerId = seatId;

        activity.timer.hide();
        activity.actionControls.setState(104);
    }
}
