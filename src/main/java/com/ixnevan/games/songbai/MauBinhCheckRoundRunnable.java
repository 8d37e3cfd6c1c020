/*
 * Handles a check-round packet for the seat named at index 2. If that seat is active, it shows
 * each money change listed at index 4 and applies the new cash. When that seat belongs to the
 * current user during a running game, it also leaves arrange mode and sets the controls to 5.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.maubinh.customviews.MauBinhSeat;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;

final class MauBinhCheckRoundRunnable implements Runnable {
    final JSONArray response;
    final MauBinhActivity activity;

    MauBinhCheckRoundRunnable(MauBinhActivity activity, JSONArray response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {

        try {
            // If no seat has this name, the exception is caught at the end and every update is
            // skipped.
            MauBinhSeat mauBinhSeat = (MauBinhSeat) activity.seats.get(response.getString(2));

            if (mauBinhSeat.active) {
                JSONArray jsonarray = response.getJSONArray(4);
                for (int j = 0; j < jsonarray.length(); j++) {
                    // Each entry is [name, change, new cash]. For example, [name, -500, 1500]
                    // shows -500 on that seat and then sets its cash to 1500.
                    JSONArray jsonarray1 = jsonarray.getJSONArray(j);
                    MauBinhSeat mauBinhSeat1 = (MauBinhSeat) activity.seats.get(jsonarray1.getString(0));
                    activity.resultAlert.showMoneyChange(jsonarray1.getLong(1), mauBinhSeat1);
                    mauBinhSeat1.setCash(jsonarray1.getLong(2));
                }

                if (mauBinhSeat.getPlayer().name.equals(activity.app.getCurrentUser().name) && activity.gameRunning) {
                    MauBinhActivity.setArrangeMode(activity, false);
                    activity.actionControls.setState(5);
                }
                // The timer is hidden when the game is not running or the timer has already
                // stopped. It stays shown only while both are running.
                if (!activity.gameRunning || !activity.timer.isRunning())
                    activity.timer.hide();
            }
            Logger.debug("MauBinhActivity", (new StringBuilder("check inround: ")).append(mauBinhSeat.getPlayer().name).append(", ").append(mauBinhSeat.active).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
