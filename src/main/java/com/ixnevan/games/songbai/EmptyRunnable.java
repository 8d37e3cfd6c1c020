/*
 * Posted task whose run does nothing; RequestOkListener posts it after showing an error.
 */
package com.ixnevan.games.songbai;

final class EmptyRunnable implements Runnable {
    final RequestOkListener owner;

    EmptyRunnable(RequestOkListener requestOkListener) {
        this.owner = requestOkListener;
    }

    @Override
    public final void run() {
    }
}
