/*
 * When its time runs out while a Tienlen game is still running, this one-shot countdown asks the
 * activity to reconnect to the same table.
 */
package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class TienlenCountdownTimer extends CountDownTimer {

    TienlenCountdownTimer(TienlenActivity tienlenactivity, long l)
    {
        // The tick interval is 5000 ms, but onTick is empty, so only the total duration matters.
        super(l, 5000L);
        activity = tienlenactivity;
    }

    @Override
    public final void onFinish()
    {
        if(activity.gameRunning)
            activity.processReconnect(activity.gameType, activity.tableId, activity.seats.containsKey(activity.app.getCurrentUser().name));
    }

    @Override
    public final void onTick(long l)
    {
    }

    final TienlenActivity activity;
}
