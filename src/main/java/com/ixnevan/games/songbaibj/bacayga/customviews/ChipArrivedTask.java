/*
 * Posted when a chip's collection animation ends. It reads the listener's fields and performs the
 * same steps as ChipArrivedRunnable: the last chip sets the total and fires the listener, then the
 * chip is removed.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

final class ChipArrivedTask implements Runnable {
    final ChipAnimationListener listener;

    ChipArrivedTask(ChipAnimationListener chipAnimationListener) {
        this.listener = chipAnimationListener;
    }

    @Override
    public final void run() {
        if (this.listener.isLast) {
            this.listener.owner.totalBetView.setAmount(this.listener.total);
        }
        if (this.listener.onDone != null && this.listener.isLast) {
            this.listener.onDone.onComplete();
        }
        this.listener.owner.removeChip(this.listener.chip);
    }
}
