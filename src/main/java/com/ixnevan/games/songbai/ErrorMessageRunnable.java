/*
 * Posted by RequestErrorListener when a request fails; it shows the error text through the
 * activity's notifyMessage on the handler thread.
 */
package com.ixnevan.games.songbai;

final class ErrorMessageRunnable implements Runnable {
    final RequestErrorListener owner;
    final String text;

    ErrorMessageRunnable(RequestErrorListener requestErrorListener, String text) {
        this.owner = requestErrorListener;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.notifyMessage(this.text);
    }
}
