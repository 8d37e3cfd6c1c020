/*
 * UI-thread task that shows the weak-connection notice with the message from a failed round-notice
 * request.
 */
package com.ixnevan.games.songbac;

final class WeakConnectRunnable implements Runnable {
    final RoundNoticeCallback owner;
    final String message;

    WeakConnectRunnable(RoundNoticeCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.handler.activity.showWeakConnectNotice(message);
    }
}
