/*
 * Hides MatchBetActivity's loading state and shows the given message in an alert whose completion
 * closes the activity.
 */
package com.ixnevan.games.football2014;

final class MatchBetMessageRunnable implements Runnable {
    final String message;
    final MatchBetActivity activity;

    MatchBetMessageRunnable(final MatchBetActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        activity.setLoadingVisible(false);
        // A finishing activity gets no dialog, since showing one on a window that is being torn
        // down can fail.
        if (!this.activity.isFinishing()) {
            this.activity.createAlertDialog(this.message, new MatchBetMessageCallback(this)).show();
        }
    }
}
