/*
 * A timer task that calls the progress view's tick each time it fires. Tasks of a java.util.Timer
 * run on the timer's own background thread.
 */
package com.ixnevan.games.songbac.customviews;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final SongbacProgressView progressView;

    ProgressTimerTask(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        this.progressView.tick();
    }
}
