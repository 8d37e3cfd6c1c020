/*
 * Forwards each tap to the controls' callback as action 103, carrying the bet value currently
 * selected in the controls.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.view.View;

final class BankerPairSlotClickListener implements View.OnClickListener {
	final GameActionControlsBaccarat controls;

	BankerPairSlotClickListener(GameActionControlsBaccarat controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(View v) {
		controls.callback.onAction(103, controls.selectedBet);
	}
}
