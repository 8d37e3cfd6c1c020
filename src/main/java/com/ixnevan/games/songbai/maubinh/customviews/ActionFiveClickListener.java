/*
 * Forwards a click to the controls' callback as action 5 with argument 0, and changes no button's
 * enabled state.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionFiveClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionFiveClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		controls.callback.onAction(5, 0);
	}
}
