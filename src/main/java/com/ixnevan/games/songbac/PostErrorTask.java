/*
 * Shows the message from GameListener's three-argument onError as a weak-connection notice on the
 * LongHo activity.
 */
package com.ixnevan.games.songbac;

final class PostErrorTask implements Runnable {
    final GameListener listener;
    final String message;

    PostErrorTask(GameListener gameListener, String str) {
        listener = gameListener;
        message = str;
    }

    @Override
    public final void run() {
        listener.activity.showWeakConnectNotice(message);
    }
}
