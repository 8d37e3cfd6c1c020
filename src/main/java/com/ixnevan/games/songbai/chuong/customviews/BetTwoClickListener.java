/*
 * Disables the second bet-level button, then sends action code 4 with amount betMultipliers[2]
 * times currentBet. For example, multiplier 3 on bet 100 sends 300.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

final class BetTwoClickListener implements View.OnClickListener {
	final GameActionControlsChuong controls;

	BetTwoClickListener(GameActionControlsChuong self) {
		this.controls = self;
	}

	@Override
	public final void onClick(View v) {
		this.controls.betLevel2Button.setEnabled(false);
		this.controls.callback.onAction(4, this.controls.betMultipliers[2] * this.controls.currentBet);
	}
}
