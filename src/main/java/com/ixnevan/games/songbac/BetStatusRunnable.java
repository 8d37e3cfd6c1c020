/*
 * Refreshes the betting controls from the current state: the action buttons, then the input
 * buttons with betting allowed and the stored balance. Reset is enabled only when at least one
 * player bet exists and more than 5 seconds remain on the timer.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.xocdia.customviews.GameActionControlsXocDia;

final class BetStatusRunnable implements Runnable {
    final XocDiaActivity activity;

    BetStatusRunnable(XocDiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateActionButtons();
        activity.actionControls.updateInputButtons(true, activity.app.getCurrentUser().money,
                activity.actionControls.getTotalPlayerCount(), activity.actionControls.getTotalBankerBets());

        ((GameActionControlsXocDia) activity.actionControls).setResetEnabled(activity.actionControls.getTotalPlayerCount() > 0
                && activity.timer.getSecondsLeft() > 5);
    }
}
