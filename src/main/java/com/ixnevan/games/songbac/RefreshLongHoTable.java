/*
 * Stops the activity's countdown timer and changes nothing else on the table.
 */
package com.ixnevan.games.songbac;

final class RefreshLongHoTable implements Runnable {

    final LongHoActivity activity;

    RefreshLongHoTable(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final void run() { activity.timer.stopCountdown(); }
}
