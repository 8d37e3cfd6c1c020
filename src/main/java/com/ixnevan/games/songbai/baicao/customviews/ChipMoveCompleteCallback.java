/*
 * Runs when a chip transfer animation between a seat or the pot and another seat ends. It first
 * notifies the caller's listener, if there is one. It then posts a ChipMoveCompleteRunnable that
 * writes the final cash values onto both seats.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;

final class ChipMoveCompleteCallback implements OnResultListener {

    final GameChipControllerBaiCao chipController;
    final OnResultListener callback;
    /**
     * A null value means the chips came from the pot, not a seat.
     */
    final SeatGeneral from;
    final long fromCash;
    final SeatGeneral to;
    final long toCash;

    ChipMoveCompleteCallback(GameChipControllerBaiCao chipController, OnResultListener callback, SeatGeneral from, long fromCash, SeatGeneral to, long toCash) {
        this.chipController = chipController;
        this.callback = callback;
        this.from = from;
        this.fromCash = fromCash;
        this.to = to;
        this.toCash = toCash;
    }

    @Override
    public final void onResult() {
        if (this.callback != null) {
            // The caller's listener runs before the cash labels change, because the label update
            // is only posted to the handler.
            this.callback.onResult();
        }
        this.chipController.handler.post(new ChipMoveCompleteRunnable(this));
    }
}
