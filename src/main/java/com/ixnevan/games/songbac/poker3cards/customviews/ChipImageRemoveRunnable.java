/*
 * Removes the animated chip image held by a ChipImageAnimListener from the chip wrapper via
 * removeChipView.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

final class ChipImageRemoveRunnable implements Runnable {
    final ChipImageAnimListener listener;

    ChipImageRemoveRunnable(ChipImageAnimListener animListener) {
        this.listener = animListener;
    }

    @Override
    public final void run() {
        listener.cards.removeChipView(listener.imageView);
    }
}
