/*
 * Arrival step for one collected chip when collection is not animated. Only the last chip writes
 * the accumulated total and fires the completion listener, if given; every chip is then removed
 * from the controller.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipArrivedRunnable implements Runnable {
    final GameChipControllerBaCayGa owner;
    final boolean isLast;
    final long total;
    final OnCompleteListener onDone;
    final ChipBetInfo chip;

    ChipArrivedRunnable(GameChipControllerBaCayGa gameChipController, boolean isLast, long total, OnCompleteListener onCompleteListener, ChipBetInfo chipBetInfo) {
        this.owner = gameChipController;
        this.isLast = isLast;
        this.total = total;
        this.onDone = onCompleteListener;
        this.chip = chipBetInfo;
    }

    @Override
    public final void run() {
        // Earlier chips leave the total unchanged, so it jumps once to the full sum. For example,
        // chips of 100 and 200 on a shown total of 50 display 350 only when the second chip is
        // handled.
        if (this.isLast) {
            this.owner.totalBetView.setAmount(this.total);
        }
        if (this.onDone != null && this.isLast) {
            this.onDone.onComplete();
        }
        this.owner.removeChip(this.chip);
    }
}
