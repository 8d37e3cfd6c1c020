/*
 * Runs when the payout refund completes: it hides the result alerts, resets the action controls
 * for a new round, then wakes one thread waiting on the activity's lock.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class FinishPayoutCallback implements OnResultListener {
    final ApplyPayoutResults runnable;

    FinishPayoutCallback(ApplyPayoutResults applyPayoutResults) {
        this.runnable = applyPayoutResults;
    }

    @Override
    public final void onResult() {
        this.runnable.activity.resultAlert.hideAlerts();
        this.runnable.activity.actionControls.onRoundStart();
        // notify needs the lock's monitor, hence the synchronized block.
        synchronized (this.runnable.activity.lock) {
            this.runnable.activity.lock.notify();
        }
    }
}
