/*
 * At a round's start, shows the center card and clears result alerts. It sets the action controls
 * to state -1 only when the local user holds a seat.
 */
package com.ixnevan.games.songbai;

final class PhomRoundStartTask implements Runnable {

    PhomRoundStartTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        activity.cardController.setCenterCardVisible(true);
        activity.resultAlert.clearAlerts();
        if(activity.seats.containsKey(activity.app.getCurrentUser().name))
            activity.actionControls.setState(-1);
    }

    final PhomActivity activity;
}
