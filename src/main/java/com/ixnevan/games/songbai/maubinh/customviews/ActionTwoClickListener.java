/*
 * Reports action 2 to the controls' callback after disabling the start button, so repeated taps
 * cannot send the action more than once.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionTwoClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionTwoClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		controls.startButton.setEnabled(false);
		controls.callback.onAction(2, 0);
	}
}
