/*
 * Runs after a chip's fly-in ends. It fires the callback first; then, only if the listener's flag
 * is set, it detaches the chip from the wrapper and drops it from its slot list.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

final class ChipAnimRunnable implements Runnable {
    final ChipAnimListener listener;

    ChipAnimRunnable(ChipAnimListener animListener) {
        this.listener = animListener;
    }

    @Override
    public final void run() {
        if (this.listener.callback != null) {
            this.listener.callback.onResult();
        }
        if (this.listener.animated) {
            this.listener.cards.chipWrapper.removeView(this.listener.view);
            if (this.listener.list != null) {
                this.listener.list.remove(this.listener.view);
            }
        }
    }
}
