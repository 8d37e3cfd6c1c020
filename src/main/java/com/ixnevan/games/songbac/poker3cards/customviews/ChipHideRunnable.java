/*
 * Detaches the chip held by a ChipHideListener from the controller's chip wrapper through the
 * synchronized removeChipView.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

final class ChipHideRunnable implements Runnable {
    final ChipHideListener listener;

    ChipHideRunnable(ChipHideListener hideListener) {
        this.listener = hideListener;
    }

    @Override
    public final void run() {
        this.listener.cards.removeChipView(this.listener.chipView);
    }
}
