/*
 * Runs when chips pulled from a seat reach the pot. It posts a ChipMoveRunnable to the
 * controller's handler, which adds the amount to the pot display.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipMoveCallback implements OnResultListener {
    final GameChipControllerBaiCao chipController;
    /**
     * The amount is already positive; GameChipControllerBaiCao passes the absolute value.
     */
    final long amount;

    ChipMoveCallback(GameChipControllerBaiCao chipController, long amount) {
        this.chipController = chipController;
        this.amount = amount;
    }

    @Override
    public final void onResult() {
        this.chipController.handler.post(new ChipMoveRunnable(this));
    }
}
