/*
 * Adds the moved amount to the pot display on the handler's thread.
 */
package com.ixnevan.games.songbai.baicao.customviews;

final class ChipMoveRunnable implements Runnable {
    final ChipMoveCallback callback;

    ChipMoveRunnable(ChipMoveCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Reads the current total and adds to it, so a total of 1000 plus 300 shows 1300.
        callback.chipController.totalBetView.setAmount(callback.chipController.totalBetView.getAmount() + callback.amount);
    }
}
