/*
 * When its time runs out while a Phom game is still running, this one-shot countdown asks the
 * activity to reconnect to the same table.
 */
package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class PhomCountdownTimer extends CountDownTimer {

    PhomCountdownTimer(PhomActivity phomactivity, long l)
    {
        // The tick interval is 5000 ms but onTick is empty, so only the total duration l has any
        // effect.
        super(l, 5000L);
        activity = phomactivity;
    }

    @Override
    public final void onFinish() {
        if(activity.gameRunning)
            activity.processReconnect(activity.gameType, activity.tableId, activity.seats.containsKey(activity.app.getCurrentUser().name));
    }

    @Override
    public final void onTick(long l) {
    }

    final PhomActivity activity;
}
