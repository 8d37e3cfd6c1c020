/*
 * Forwards a tap on its slot to the controls' callback as action 106, with the bet selected at the
 * moment of the tap.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.view.View;

final class TieSlotClickListener implements View.OnClickListener {
	final GameActionControlsBaccarat controls;

	TieSlotClickListener(GameActionControlsBaccarat controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(View v) {
		controls.callback.onAction(106, controls.selectedBet);
	}
}
