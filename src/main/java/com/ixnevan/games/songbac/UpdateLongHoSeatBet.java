/*
 * Shows the winning door for seatId, then refreshes the card box for ticks, the same int argument
 * CardAnimationCallback passes as a slot.
 */
package com.ixnevan.games.songbac;

final class UpdateLongHoSeatBet implements Runnable {

    final LongHoActivity activity;
    final String seatId;
    final int ticks;

    UpdateLongHoSeatBet(LongHoActivity activity, String seatId, int ticks) {
        this.activity = activity;
        this.seatId = seatId;
        this.ticks = ticks;
    }

    @Override
    public final void run() {
        activity.showDoorWin(seatId);
        activity.updateCardBox(ticks);
    }
}
