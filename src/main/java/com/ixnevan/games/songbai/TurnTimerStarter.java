/*
 * Starts a turn. Only when the local user's seat exists and is active are the controls set to
 * state -3 and a new TurnCountDownTimer started into the activity's countDownTimer. In every case,
 * each other active seat then gets a hidden count of 10, with errors logged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.xam.customviews.XamSeat;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;

final class TurnTimerStarter implements Runnable {

    final XamActivity activity;
    final int seconds;

    TurnTimerStarter(XamActivity activity, int seconds) {
        this.activity = activity;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name) && this.activity.seats.get(this.activity.app.getCurrentUser().name).isActive()) {
            this.activity.actionControls.setState(-3);
            // seconds * 1000 gives the duration in milliseconds, for example 15 seconds gives
            // 15000.
            this.activity.countDownTimer = new TurnCountDownTimer(this, this.seconds * 1000);
            this.activity.countDownTimer.start();
        }

        try {
            Enumeration<SeatGeneral> seatEnum = this.activity.seats.elements();

            while (seatEnum.hasMoreElements()) {
                XamSeat seat = (XamSeat) seatEnum.nextElement();
                // The local seat is excluded, so only opponents' hands show the hidden count.
                if (seat.active && !seat.player.name.equals(this.activity.app.getCurrentUser().name)) {
                    seat.setHiddenCount(10);
                }
            }
        } catch (Exception e) {
            Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
        }

    }
}
