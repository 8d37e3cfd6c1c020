/*
 * Click handler that reports action code 8 with 0L to the shared GameActionControlsPhom callback
 * first, then disables button8.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton8Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton8Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.callback.onAction(8, 0L);
		controls.button8.setEnabled(false);
	}

}
