/*
 * Click handler that reports action code 13 with 0L to the shared GameActionControlsPhom callback
 * first, then disables button13.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton13Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton13Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.callback.onAction(13, 0L);
		controls.button13.setEnabled(false);
	}

}
