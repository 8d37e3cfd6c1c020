/*
 * Reports action 0 to the controls' callback after disabling the ready button, so repeated taps
 * cannot send the action more than once.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionZeroClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionZeroClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		controls.readyButton.setEnabled(false);
		controls.callback.onAction(0, 0);
	}
}
