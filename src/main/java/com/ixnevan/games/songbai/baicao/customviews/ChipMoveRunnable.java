package com.ixnevan.games.songbai.baicao.customviews;

final class ChipMoveRunnable implements Runnable {
    final ChipMoveCallback callback;

    ChipMoveRunnable(ChipMoveCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.chipController.potView.setAmount(callback.chipController.potView.getAmount() + callback.amount);
    }
}
