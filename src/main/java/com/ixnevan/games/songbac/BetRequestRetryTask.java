/*
 * Posted from BetRequestCallback.onError to re-enable the dealer button after a failed request.
 */
package com.ixnevan.games.songbac;

final class BetRequestRetryTask implements Runnable {
    final BetRequestCallback owner;
	
	BetRequestRetryTask(BetRequestCallback owner) {
		this.owner = owner;
	}
	public final void run() {
        owner.owner.activity.actionControls.setDealerButtonEnabled(true);
	}
}
