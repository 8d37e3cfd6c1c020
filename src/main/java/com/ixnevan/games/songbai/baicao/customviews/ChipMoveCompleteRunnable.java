/*
 * Applies the final cash totals after a transfer animation.
 */
package com.ixnevan.games.songbai.baicao.customviews;

final class ChipMoveCompleteRunnable implements Runnable {
    final ChipMoveCompleteCallback callback;

    ChipMoveCompleteRunnable(ChipMoveCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // from is null when the chips came out of the pot, so only the receiving seat is updated
        // then.
        if (callback.from != null) {
            callback.from.setCash(callback.fromCash);
        }
        callback.to.setCash(callback.toCash);
    }
}
