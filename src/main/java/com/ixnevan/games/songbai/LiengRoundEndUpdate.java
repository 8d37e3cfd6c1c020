/*
 * Disables card input and shows the current user's own state from the fields that LiengRoundStart
 * stored on the activity. It then wakes one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class LiengRoundEndUpdate implements Runnable {
    final LiengRoundEndCallback callback;

    LiengRoundEndUpdate(LiengRoundEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.roundStart.activity.cardController.setEnabled(false);
        try {
            if (false) {
                throw (GameException) null;
            }
            callback.roundStart.activity.showOwnState(callback.roundStart.activity.state, callback.roundStart.activity.statusText, callback.roundStart.activity.startTime, callback.roundStart.activity.endTime);
        } catch (GameException gameexception) {
            gameexception.printStackTrace();
        }
        // The notify runs even when showOwnState throws, so a waiter is always released. notify
        // requires holding the monitor, which is why the synchronized block is needed.
        synchronized (callback.roundStart.activity.lock) {
            callback.roundStart.activity.lock.notify();
        }
    }
}
