/*
 * Disables the first bet-level button, then sends action code 3 with amount betMultipliers[1]
 * times currentBet. For example, multiplier 2 on bet 500 sends 1000.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

final class BetOneClickListener implements View.OnClickListener {
	final GameActionControlsChuong controls;

	BetOneClickListener(GameActionControlsChuong self) {
		this.controls = self;
	}

	@Override
	public final void onClick(View v) {
		this.controls.betLevel1Button.setEnabled(false);
		this.controls.callback.onAction(3, this.controls.betMultipliers[1] * this.controls.currentBet);
	}
}
