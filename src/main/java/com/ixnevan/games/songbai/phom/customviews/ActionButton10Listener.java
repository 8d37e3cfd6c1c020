/*
 * Click handler that disables button10 of the shared GameActionControlsPhom first, then reports
 * action code 10 with 0L to its callback.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton10Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton10Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.button10.setEnabled(false);
		controls.callback.onAction(10, 0L);
	}

}
