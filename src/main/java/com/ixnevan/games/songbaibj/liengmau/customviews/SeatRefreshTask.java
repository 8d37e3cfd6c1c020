package com.ixnevan.games.songbaibj.liengmau.customviews;

final class SeatRefreshTask implements Runnable {
    final ChipAnimationListener owner;

    SeatRefreshTask(ChipAnimationListener chipAnimationListener) {
        this.owner = chipAnimationListener;
    }

    @Override
    public final void run() {
        if (this.owner.animate) {
            this.owner.seat.chipStack.setAmount(this.owner.amount);
        }
        if (this.owner.callback != null && this.owner.animate) {
            this.owner.callback.onFlipEnd();
        }
        this.owner.seat.setDisplayState(this.owner.displayState);
    }
}
