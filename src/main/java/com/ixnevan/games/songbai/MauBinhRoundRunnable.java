/*
 * Starts the arranging phase of a round and shows the timer at full length. With state 1 it enters
 * arrange mode, starts the current user's seat, and sets the controls to 5 when packet index 1 is
 * positive. With any other state it sets the controls to 5 directly. Every other active player's
 * seat then shows status 201 with its cards visible, and arrange mode is set a final time.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;

import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONException;

final class MauBinhRoundRunnable implements Runnable {
    final int state;
    final MauBinhActivity activity;
    final JSONArray response;

    MauBinhRoundRunnable(MauBinhActivity activity, int state, JSONArray response) {
        this.activity = activity;
        this.state = state;
        this.response = response;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE.
        activity.timer.setVisibility(0);
        // The total time is divided by 1000, so a totalTime of 30000 shows 30.
        activity.timer.show("", ProgressView.totalTime / 1000);
        if (state == 1) {
            MauBinhActivity.setArrangeMode(activity, true);
            activity.seats.get(activity.app.getCurrentUser().name).onStart();
            int i = 0;
            try {
                // If index 1 cannot be read, i stays 0 and this branch leaves the controls as they
                // were. The index 2 read does not affect i.
                i = response.getInt(1);
                response.getString(2);
            } catch (JSONException jsonException) {
            }
            if (i > 0) {
                activity.actionControls.setState(5);
            }
        } else {
            activity.actionControls.setState(5);
        }
        for (Enumeration<SeatGeneral> enumeration = activity.seats.elements(); enumeration.hasMoreElements(); ) {
            MauBinhSeat mauBinhSeat1 = (MauBinhSeat) enumeration.nextElement();
            if (mauBinhSeat1.active && !mauBinhSeat1.getPlayer().name.equals(activity.app.getCurrentUser().name)) {
                mauBinhSeat1.showStatus(201);
                mauBinhSeat1.setCardsVisible(true);
            }
        }
        boolean flag = false;
        // Arrange mode stays on only for state 1 with a current-user seat present. For example,
        // state 2 turns it off and sets the controls to 5.
        if ((MauBinhSeat) activity.seats.get(activity.app.getCurrentUser().name) != null && state == 1) {
            flag = true;
        }
        MauBinhActivity.setArrangeMode(activity, flag);
        if (!flag)
            activity.actionControls.setState(5);
    }
}
