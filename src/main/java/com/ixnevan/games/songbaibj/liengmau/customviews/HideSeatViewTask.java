/*
 * Runnable that sets the seat's winAlertView to visibility 8 (View.GONE), so the view is hidden
 * and takes no layout space.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

final class HideSeatViewTask implements Runnable {
    final SeatAnimationEndListener listener;

    HideSeatViewTask(SeatAnimationEndListener seatAnimationEndListener) {
        this.listener = seatAnimationEndListener;
    }

    @Override
    public final void run() {
        this.listener.seat.winAlertView.setVisibility(8);
    }
}
