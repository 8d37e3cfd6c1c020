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
            MauBinhSeat mauBinhSeat = (MauBinhSeat) activity.seats.get(response.getString(2));

            if (mauBinhSeat.active) {
                JSONArray jsonarray = response.getJSONArray(4);
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONArray jsonarray1 = jsonarray.getJSONArray(j);
                    MauBinhSeat mauBinhSeat1 = (MauBinhSeat) activity.seats.get(jsonarray1.getString(0));
                    activity.chipAnimator.animate(jsonarray1.getLong(1), mauBinhSeat1);
                    mauBinhSeat1.setCash(jsonarray1.getLong(2));
                }

                if (mauBinhSeat.getPlayer().userName.equals(activity.app.getCurrentUser().name) && activity.isPlaying) {
                    MauBinhActivity.setArranging(activity, false);
                    activity.actionControls.setMode(5);
                }
                if (!activity.isPlaying || !activity.timer.isRunning())
                    activity.timer.stop();
            }
            Logger.debug("MauBinhActivity", (new StringBuilder("check inround: ")).append(mauBinhSeat.getPlayer().userName).append(", ").append(mauBinhSeat.active).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
