/*
 * Defers a call to the Ba Cay activity's resetTimerAndButtons until the runnable is run.
 */
package com.ixnevan.games.songbai;

final class BaCayStartRunnable implements Runnable {

    final BaCayv2Activity activity;

    BaCayStartRunnable(BaCayv2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.resetTimerAndButtons();
    }
}
