/*
 * Handles the smallest bet button: disables it and reports action 2 with the first multiplier
 * times the current bet, so a base of 100 sends 100.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

final class BetLevel0ClickListener implements View.OnClickListener {

	final GameActionControlsChuong controls;
	
	BetLevel0ClickListener(GameActionControlsChuong controls) {
		this.controls = controls;
	}

	@Override
	public void onClick(View v) {
		controls.betLevel0Button.setEnabled(false);
		controls.callback.onAction(2, controls.betMultipliers[0] * controls.currentBet);
	}
}
