/*
 * Resets the table for a new round: it drops pending deals, sets the action controls to state -1,
 * and clears the center cards and result alerts.
 */
package com.ixnevan.games.songbai;

final class TienlenResetTask implements Runnable {

    TienlenResetTask(TienlenActivity tienlenactivity)
    {
        super();
        activity = tienlenactivity;
    }

    @Override
    public final void run()
    {
        activity.pendingDeals.clear();
        activity.actionControls.setState(-1);
        activity.cardController.clearCenterCards();
        activity.resultAlert.clearAlerts();
    }

    final TienlenActivity activity;
}
