/*
 * Reports action 3 to the controls' callback after disabling the auto-arrange button, so repeated
 * taps cannot send the action more than once.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionThreeClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionThreeClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		controls.autoArrangeButton.setEnabled(false);
		controls.callback.onAction(3, 0);
	}
}
