/*
 * Starts the arranging phase. It shows the timer at full length, turns arrange mode on, starts the
 * current user's seat, and sets the controls to 5 when flag is positive. Every other active
 * player's seat then shows status 201 with its cards visible.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

import java.util.Enumeration;

final class MauBinhStartRound implements Runnable {
    final int flag;
    final MauBinhActivity activity;

    MauBinhStartRound(MauBinhActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        activity.timer.setVisibility(0);
        activity.timer.show("", ProgressView.totalTime / 1000);
        MauBinhActivity.setArrangeMode(activity, true);
        activity.seats.get(activity.app.getCurrentUser().name).onStart();
        // A flag of 0 or below leaves the action controls unchanged.
        if (flag > 0) {
            activity.actionControls.setState(5);
        }
        Enumeration<SeatGeneral> enumeration = activity.seats.elements();
        for (; enumeration.hasMoreElements(); ) {
            MauBinhSeat mauBinhSeat1 = (MauBinhSeat) enumeration.nextElement();
            if (mauBinhSeat1.active && !mauBinhSeat1.getPlayer().name.equals(activity.app.getCurrentUser().name)) {
                mauBinhSeat1.showStatus(201);
                mauBinhSeat1.setCardsVisible(true);
            }
        }
    }
}
