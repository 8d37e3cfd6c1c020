/*
 * Clears the activity's alert text by passing an empty string and false to showAlertText.
 */
package com.ixnevan.games.songbac;

final class RebetRunnable implements Runnable {
    final XocDiaActivity activity;

    RebetRunnable(XocDiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showAlertText("", false);
    }
}
