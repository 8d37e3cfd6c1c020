/*
 * Turns the end of a chip animation into two steps. First it queues a ChipMoveRunnable, built from
 * this callback, on the controller's handler. Then it notifies the caller's listener, if one was
 * given.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipMoveCallback implements OnResultListener {
    final GameChipControllerBaiCao chipController;
    final long amount;
    final OnResultListener callback;

    ChipMoveCallback(GameChipControllerBaiCao chipController, long amount, OnResultListener callback) {
        this.chipController = chipController;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    public final void onResult() {
        this.chipController.handler.post(new ChipMoveRunnable(this));
        // The listener may be null. The runnable is queued either way.
        if (this.callback != null) {
            this.callback.onResult();
        }
    }
}
