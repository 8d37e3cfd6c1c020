/*
 * Shows the message from GameListener's two-argument onError as a weak-connection notice, on the
 * thread the handler posts to.
 */
package com.ixnevan.games.songbac;

final class PostMessageTask implements Runnable {
    final GameListener listener;
    final String message;

    PostMessageTask(GameListener gameListener, String str) {
        listener = gameListener;
        message = str;
    }

    @Override
    public final void run() {
        listener.activity.showWeakConnectNotice(message);
    }
}
