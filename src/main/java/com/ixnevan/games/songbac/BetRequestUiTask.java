/*
 * Run on the UI thread after a successful BetRequestCallback reply to re-enable the dealer button.
 */
package com.ixnevan.games.songbac;

final class BetRequestUiTask implements Runnable {
	final BetRequestCallback owner;
	
	BetRequestUiTask(BetRequestCallback owner) {
		this.owner = owner;
	}
	public final void run() {
        owner.owner.activity.actionControls.setDealerButtonEnabled(true);
	}
}
