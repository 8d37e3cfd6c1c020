/*
 * When run, this task switches the Phom activity's action controls to state 12.
 */
package com.ixnevan.games.songbai;

final class PhomDealTask implements Runnable {

    PhomDealTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        activity.actionControls.setState(12);
    }

    final PhomActivity activity;
}
