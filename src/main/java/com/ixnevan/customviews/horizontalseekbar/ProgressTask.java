/*
 * Runnable holding one progress update for a VerticalProgressBar. run applies the stored progress,
 * secondary progress and fromUser flag through refreshProgress, then stores itself back in the
 * bar's progressTask, where update can refill it for a later run.
 */
package com.ixnevan.customviews.horizontalseekbar;

final class ProgressTask implements Runnable {
    private int progress;

    private int secondaryProgress;

    private boolean fromUser;

    final VerticalProgressBar bar;

    ProgressTask(VerticalProgressBar bar, int progress, int secondaryProgress, boolean fromUser) {
        this.bar = bar;
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.fromUser = fromUser;
    }

    public final void update(int progress, int secondaryProgress, boolean fromUser) {
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        bar.refreshProgress(progress, secondaryProgress, fromUser);
        bar.progressTask = this;
    }
}
