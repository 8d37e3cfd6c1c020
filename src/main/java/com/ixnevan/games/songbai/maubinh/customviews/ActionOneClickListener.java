/*
 * Reports action 1 to the controls' callback after disabling the not-ready button, so the same
 * action cannot be sent twice by repeated taps.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.view.View;

final class ActionOneClickListener implements View.OnClickListener {
	final GameActionControlsMauBinh controls;
	ActionOneClickListener(GameActionControlsMauBinh controls) {
		this.controls = controls;
	}
	@Override
	public void onClick(View v) {
		controls.notReadyButton.setEnabled(false);
		controls.callback.onAction(1, 0);
	}
}
