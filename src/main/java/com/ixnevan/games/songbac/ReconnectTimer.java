/*
 * Watchdog countdown: if it runs for its full interval, it reports a server-push timeout and asks
 * the activity to reconnect to the same game type and table.
 */
package com.ixnevan.games.songbac;

import android.os.CountDownTimer;

import com.ixnevan.utils.Logger;

final class ReconnectTimer extends CountDownTimer{

    final SongBacActivity activity;

    ReconnectTimer(SongBacActivity activity, long interval){
        // It ticks every 5000 ms but the ticks do nothing, so only reaching the end of interval
        // triggers a reconnect.
        super(interval, 5000);
        this.activity=activity;
    }

    @Override public final void onTick(long l){
    }

    @Override public final void onFinish(){
        SongBacActivity.onServerPushTimeout();
        Logger.log("SongBacActivity", "Reconnect when cdtCheckServerPush timeout");
        // The last argument is true only when the current user's name is a key in seats, meaning
        // the user holds a seat.
        this.activity.processReconnect(this.activity.gameType, this.activity.tableId, this.activity.seats.containsKey(this.activity.app.getCurrentUser().name));
    }
}
