/*
 * Click handler that reports action code 14 with 0L to the shared GameActionControlsPhom callback
 * first, then disables button14.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton14Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton14Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.callback.onAction(14, 0L);
		controls.button14.setEnabled(false);
	}

}
