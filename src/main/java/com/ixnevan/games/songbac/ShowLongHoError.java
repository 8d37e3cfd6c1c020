/*
 * Runs for LongHoResponseHandler's three-argument onError: shows the message as a notice and
 * leaves the controls unchanged.
 */
package com.ixnevan.games.songbac;

final class ShowLongHoError implements Runnable {

    final LongHoResponseHandler handler;
    final String message;

    ShowLongHoError(LongHoResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        handler.activity.showWeakConnectNotice(message);
    }
}
