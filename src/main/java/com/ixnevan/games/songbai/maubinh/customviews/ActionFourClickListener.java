/*
 * Handles a click by disabling the done-arrange button and the auto-arrange control, then
 * reporting action 4 to the controls' callback.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionFourClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionFourClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		// Both controls are disabled before the callback runs, so further taps on them cannot send
		// action 4 again until something re-enables them.
		controls.doneArrangeButton.setEnabled(false);
		controls.autoArrangeButton.setEnabledState(false, false);
		controls.callback.onAction(4, 0);
	}
}
