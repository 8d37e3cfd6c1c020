/*
 * Completion callback for MoveChipsToWinners. It wakes one thread waiting on the activity's lock
 * once the chip animation is done. The notify sits inside a synchronized block on that same
 * object.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class ReleaseWaitCallback implements OnResultListener {
    final MoveChipsToWinners runnable;

    ReleaseWaitCallback(MoveChipsToWinners moveChipsToWinners) {
        this.runnable = moveChipsToWinners;
    }

    @Override
    public final void onResult() {
        synchronized (this.runnable.activity.lock) {
            this.runnable.activity.lock.notify();
        }
    }
}
