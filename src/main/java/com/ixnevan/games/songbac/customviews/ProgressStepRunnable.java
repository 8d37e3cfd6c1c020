/*
 * When run, calls stopCountdown on the progress view, so ending the countdown can be scheduled as
 * a posted step.
 */
package com.ixnevan.games.songbac.customviews;

final class ProgressStepRunnable implements Runnable {
    final SongbacProgressView progressView;

    ProgressStepRunnable(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        this.progressView.stopCountdown();
    }
}
