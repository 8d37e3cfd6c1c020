/*
 * Runs on the UI thread. It shows a server message on the current user's seat and then sets the
 * action controls to state -1.
 */
package com.ixnevan.games.songbai;

final class ChuongResponseUpdate implements Runnable {
    final String message;
    final ChuongResponseListener listener;

    ChuongResponseUpdate(ChuongResponseListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        // The seats map must hold the current user's name, because the lookup result is used with
        // no null check.
        listener.sendTask.activity.seats.get(listener.sendTask.activity.app.getCurrentUser().name).showMessage(message);
        listener.sendTask.activity.actionControls.setState(-1);
    }
}
