/*
 * Disables the third bet-level button, then sends action code 5 with amount betMultipliers[3]
 * times currentBet. For example, multiplier 4 on bet 100 sends 400.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.view.View;

final class BetThreeClickListener implements View.OnClickListener {
	final GameActionControlsChuong controls;

	BetThreeClickListener(GameActionControlsChuong self) {
		this.controls = self;
	}

	@Override
	public final void onClick(View v) {
		this.controls.betLevel3Button.setEnabled(false);
		this.controls.callback.onAction(5, this.controls.betMultipliers[3] * this.controls.currentBet);
	}
}
