/*
 * Countdown whose tick does nothing; when it runs out with more than one seat taken, it asks the
 * activity to reconnect to the same game and table, passing whether the current user holds a seat.
 */
package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class BaiToRoundTimer extends CountDownTimer {
    final BaiToActivity activity;

    BaiToRoundTimer(BaiToActivity baiToActivity, long forever) {
        super(forever, 5000L);
        activity = baiToActivity;
    }

    @Override
    public final void onFinish() {
        if (activity.seats.size() > 1)
            activity.processReconnect(activity.gameType, activity.tableId, activity.seats.containsKey(activity.app.getCurrentUser().name));
    }

    @Override
    public final void onTick(long l) {
    }
}
