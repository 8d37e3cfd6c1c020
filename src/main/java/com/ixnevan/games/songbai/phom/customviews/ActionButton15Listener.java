/*
 * Click handler that reports action code 15 with 0L to the shared GameActionControlsPhom callback
 * first, then disables button15.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton15Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton15Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.callback.onAction(15, 0L);
		controls.button15.setEnabled(false);
	}

}
