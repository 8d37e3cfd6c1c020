/*
 * Calls the activity's onProgressTick from a posted task. Unlike ActivityRefreshRunnable, it logs
 * any RuntimeException under this class's name instead of dropping it, so none escapes run.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class ActivityUpdateRunnable implements Runnable {
    final TienlenActivity activity;

    ActivityUpdateRunnable(TienlenActivity tienlenActivity) {
        this.activity = tienlenActivity;
    }

    @Override
    public final void run() {
        try {
            this.activity.onProgressTick();
        } catch (RuntimeException ex) {
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        }
    }
}
