/*
 * Click handler that disables button11 of the shared GameActionControlsPhom first, then reports
 * action code 11 with 0L to its callback.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton11Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton11Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.button11.setEnabled(false);
		controls.callback.onAction(11, 0L);
	}

}
