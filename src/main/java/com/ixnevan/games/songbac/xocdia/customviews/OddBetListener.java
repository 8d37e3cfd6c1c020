/*
 * Sends action 7 with the controls' selected bet to their callback; bindViews attaches it to the
 * odd slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class OddBetListener implements View.OnClickListener {

	final GameActionControlsXocDia controls;

	OddBetListener(GameActionControlsXocDia controls) {
		this.controls = controls;
	}

	@Override
	public void onClick(View v) {
		controls.callback.onAction(7, controls.selectedBet);

	}

}
