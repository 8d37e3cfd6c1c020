/*
 * Handles a tap on the reset button by disabling the button, then sending action 15 with value
 * zero to the controls' callback.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.view.View;

final class ResetBetClickListener implements View.OnClickListener {
	final GameActionControlsBaccarat controls;

	ResetBetClickListener(GameActionControlsBaccarat controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(View v) {
		controls.resetButton.setEnabled(false);
		controls.callback.onAction(15, 0L);
	}
}
