/*
 * Runs when the payout animation ends. It hides the result alerts and resets the action controls
 * for a new round before waking one thread waiting on activity.lock.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class PayoutDoneCallback implements OnResultListener {
	
	final ChipPayoutTask owner;

	PayoutDoneCallback(ChipPayoutTask owner) {
		this.owner = owner;
	}
	@Override
	public final void onResult() {
        owner.activity.resultAlert.hideAlerts();
        owner.activity.actionControls.onRoundStart();
        synchronized (owner.activity.lock) {
            owner.activity.lock.notify();
        }

	}

}
