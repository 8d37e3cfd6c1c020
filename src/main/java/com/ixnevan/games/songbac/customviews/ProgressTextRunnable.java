/*
 * Writes the progress view's secondsLeft into its text label as a decimal string. The value is
 * read when the runnable runs, not when it is created.
 */
package com.ixnevan.games.songbac.customviews;

final class ProgressTextRunnable implements Runnable {
    final SongbacProgressView progressView;

    ProgressTextRunnable(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void run() {
        this.progressView.progressText.setText(String.valueOf(this.progressView.secondsLeft));
    }
}
