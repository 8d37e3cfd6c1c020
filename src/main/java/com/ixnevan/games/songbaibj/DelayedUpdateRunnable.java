/*
 * Runnable that calls onDelayedUpdate on the activity it was built with.
 */
package com.ixnevan.games.songbaibj;

final class DelayedUpdateRunnable implements Runnable {
    final BaCayGaActivity activity;

    DelayedUpdateRunnable(BaCayGaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onDelayedUpdate();
    }
}
