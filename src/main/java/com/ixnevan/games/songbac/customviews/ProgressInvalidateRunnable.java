/*
 * Wraps the progress view's invalidate call in a Runnable, so the redraw request can be posted and
 * run later.
 */
package com.ixnevan.games.songbac.customviews;

final class ProgressInvalidateRunnable implements Runnable {
    final SongbacProgressView progressView;

    ProgressInvalidateRunnable(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        this.progressView.invalidate();
    }
}
