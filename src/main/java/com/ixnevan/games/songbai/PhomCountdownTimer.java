package com.ixnevan.games.songbai;

import android.os.CountDownTimer;

final class PhomCountdownTimer extends CountDownTimer {

    PhomCountdownTimer(PhomActivity phomactivity, long l)
    {
        super(l, 5000L);
        activity = phomactivity;
    }

    @Override
    public final void onFinish() {
        if(activity.isPlaying)
            activity.reloadTable(activity.tableId, activity.betLevel, activity.seats.containsKey(activity.app.getCurrentUser().name));
    }

    @Override
    public final void onTick(long l) {
    }

    final PhomActivity activity;
}
