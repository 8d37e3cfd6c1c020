/*
 * Completion listener that sets the chip controller's total bet to the amount captured at
 * construction when onComplete is called.
 */
package com.ixnevan.games.songbaibj;

final class BetCallback implements com.ixnevan.customviews.base.OnCompleteListener {
	final LiengMauTayActivity	activity;
	final long	amount;

	BetCallback(LiengMauTayActivity activity, long amount) {
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public final void onComplete() {
		activity.chipController.setTotalBet(amount);
	}
}
