/*
 * Runnable that finishes one chip animation for a ChipAnimationListener, reading all its state
 * from that owner.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

final class SeatRefreshTask implements Runnable {
    final ChipAnimationListener owner;

    SeatRefreshTask(ChipAnimationListener chipAnimationListener) {
        this.owner = chipAnimationListener;
    }

    @Override
    public final void run() {
        if (this.owner.isLast) {
            this.owner.owner.totalBetView.setAmount(this.owner.total);
        }
        // Only the last chip updates the total-bet display to the total and fires the completion
        // listener, which may be null.
        if (this.owner.listener != null && this.owner.isLast) {
            this.owner.listener.onComplete();
        }
        // Every chip, last or not, is removed from the owner after that update.
        this.owner.owner.removeChip(this.owner.chip);
    }
}
