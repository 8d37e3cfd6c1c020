/*
 * UI-thread task that shows the weak-connection notice with the message from a failed bet request.
 * It reaches the activity through the callback's handler.
 */
package com.ixnevan.games.songbac;

final class BetResponseWeakConnectRunnable implements Runnable {
    final BetResponseCallback owner;
    final String message;

    BetResponseWeakConnectRunnable(BetResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.handler.activity.showWeakConnectNotice(message);
    }
}
