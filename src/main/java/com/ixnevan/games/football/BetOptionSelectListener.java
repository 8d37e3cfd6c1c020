package com.ixnevan.games.football;

import com.ixnevan.games.football.customviews.BetConfirmListener;

// listener for event when user select one bet option for this match and click OK
final class BetOptionSelectListener implements BetConfirmListener {
	/**
	 * Argument order differs: onConfirm gets the amount first, but placeBet takes the option id
	 * first.
	 */
	final FootballBetActivity activity;
	
	BetOptionSelectListener(FootballBetActivity activity) {
		this.activity = activity;
	}
	
	// parameters: bet amount and bet option id
	@Override
	public final void onConfirm(long amount, String optionId) {
		// send a request to server to bet on this match with specified option
		activity.placeBet(optionId, amount);
	}
	
}
