/*
 * UI-thread task for RoundNoticeCallbackAlt errors. It shows the weak-connection notice with the
 * reported message.
 */
package com.ixnevan.games.songbac;

final class WeakConnectRunnableAlt implements Runnable {
    final RoundNoticeCallbackAlt owner;
    final String message;

    WeakConnectRunnableAlt(RoundNoticeCallbackAlt owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        owner.handler.activity.showWeakConnectNotice(message);
    }
}
