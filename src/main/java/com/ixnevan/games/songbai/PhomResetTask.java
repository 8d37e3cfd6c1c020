/*
 * Hides the card selection indicator and puts the action controls into state 11.
 */
package com.ixnevan.games.songbai;

final class PhomResetTask implements Runnable {

    PhomResetTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        activity.cardController.showSelectIndicator(false);
        activity.actionControls.setState(11);
    }

    final PhomActivity activity;
}
