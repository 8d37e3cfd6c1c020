/*
 * Click handler that disables button12 of the shared GameActionControlsPhom first, then reports
 * action code 12 with 0L to its callback.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton12Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton12Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.button12.setEnabled(false);
		controls.callback.onAction(12, 0L);
	}

}
