/*
 * Click handler that reports action code 7 with 0L to the shared GameActionControlsPhom callback
 * first, then disables button7.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton7Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton7Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.callback.onAction(7, 0L);
		controls.button7.setEnabled(false);
	}

}
