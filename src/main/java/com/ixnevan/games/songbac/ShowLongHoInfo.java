/*
 * Runs for LongHoResponseHandler's two-argument onError: shows the message as a notice and changes
 * nothing else.
 */
package com.ixnevan.games.songbac;

final class ShowLongHoInfo implements Runnable {

    final LongHoResponseHandler handler;
    final String message;

    ShowLongHoInfo(LongHoResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        handler.activity.showWeakConnectNotice(message);
    }
}
