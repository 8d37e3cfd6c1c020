/*
 * Runs on the UI thread. It shows the result message on the current user's seat and then sets the
 * action controls to state -1.
 */
package com.ixnevan.games.songbai;

final class ChuongResultUpdate implements Runnable {
    final String message;
    final ChuongResultListener listener;

    ChuongResultUpdate(ChuongResultListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        listener.activity.seats.get(listener.activity.app.getCurrentUser().name).showMessage(message);
        listener.activity.actionControls.setState(-1);
    }
}
