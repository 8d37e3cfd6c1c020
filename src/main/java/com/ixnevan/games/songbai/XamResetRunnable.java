/*
 * Clears the pending cards list, sets the action controls to state -1, removes the center cards
 * and clears the result alerts, in that order.
 */
package com.ixnevan.games.songbai;

final class XamResetRunnable implements Runnable {
    final XamActivity activity;

    XamResetRunnable(XamActivity xamActivity) {
        this.activity = xamActivity;
    }

    @Override
    public final void run() {
        this.activity.pendingCards.clear();
        this.activity.actionControls.setState(-1);
        this.activity.cardController.clearCenterCards();
        this.activity.resultAlert.clearAlerts();
    }
}
