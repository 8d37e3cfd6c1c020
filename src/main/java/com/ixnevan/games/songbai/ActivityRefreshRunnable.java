/*
 * Calls the activity's onProgressTick from a posted task. Any RuntimeException it throws is caught
 * and dropped, so none escapes run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class ActivityRefreshRunnable implements Runnable {
    final TienlenActivity activity;

    ActivityRefreshRunnable(TienlenActivity tienlenActivity) {
        this.activity = tienlenActivity;
    }

    @Override
    public final void run() {
        try {
            this.activity.onProgressTick();
        } catch (RuntimeException e) {
        }
    }
}
