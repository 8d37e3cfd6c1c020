/*
 * Finishes an animated single-seat gather: sets totalBetView to the chip's amount, calls the
 * completion listener if not null, then removes the chip.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

final class ChipMoveEndTask implements Runnable {
    final ChipMoveAnimationListener listener;

    ChipMoveEndTask(ChipMoveAnimationListener chipMoveAnimationListener) {
        this.listener = chipMoveAnimationListener;
    }

    @Override
    public final void run() {
        this.listener.owner.totalBetView.setAmount(this.listener.chip.getAmount());
        if (this.listener.onDone != null) {
            this.listener.onDone.onComplete();
        }
        this.listener.owner.removeChip(this.listener.chip);
    }
}
