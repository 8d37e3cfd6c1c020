/*
 * Completes a single-seat gather without animation: it sets totalBetView, calls the completion
 * listener when present and removes the chip from the controller.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipDirectRunnable implements Runnable {
    final GameChipControllerBaCayGa owner;
    final ChipBetInfo chip;
    final OnCompleteListener onDone;

    ChipDirectRunnable(GameChipControllerBaCayGa gameChipController, ChipBetInfo chipBetInfo, OnCompleteListener onCompleteListener) {
        this.owner = gameChipController;
        this.chip = chipBetInfo;
        this.onDone = onCompleteListener;
    }

    @Override
    public final void run() {
        // The total is replaced by this chip's amount, not added to.
        this.owner.totalBetView.setAmount(this.chip.getAmount());
        if (this.onDone != null) {
            this.onDone.onComplete();
        }
        this.owner.removeChip(this.chip);
    }
}
