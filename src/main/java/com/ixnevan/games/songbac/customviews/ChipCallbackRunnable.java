/*
 * Runs from the chip controller's handler and fires the result callback held by the listener that
 * posted it.
 */
package com.ixnevan.games.songbac.customviews;

final class ChipCallbackRunnable implements Runnable {
    final ChipAnimationEndListener parent;

    ChipCallbackRunnable(ChipAnimationEndListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.callback.onResult();
    }
}
