/*
 * Posted after a failed action-4 request; it enables the action controls' main button again on the
 * handler thread.
 */
package com.ixnevan.games.songbai;

final class EnableButtonRunnable implements Runnable {
    final EnableButtonListener owner;

    EnableButtonRunnable(EnableButtonListener enableButtonListener) {
        this.owner = enableButtonListener;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.actionControls.getMainButton().setEnabled(true);
    }
}
