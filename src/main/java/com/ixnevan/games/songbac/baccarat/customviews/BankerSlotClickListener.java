/*
 * Reports each tap to the controls' callback as action 102, with the bet value currently selected
 * in the controls.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.view.View;

final class BankerSlotClickListener implements View.OnClickListener {
	final GameActionControlsBaccarat controls;

	BankerSlotClickListener(GameActionControlsBaccarat controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(View v) {
		controls.callback.onAction(102, controls.selectedBet);
	}
}
