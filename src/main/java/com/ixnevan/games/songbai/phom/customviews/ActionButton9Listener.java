/*
 * Click handler that disables button9 of the shared GameActionControlsPhom first, then reports
 * action code 9 with 0L to its callback.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.view.View;

final class ActionButton9Listener implements View.OnClickListener {

	final GameActionControlsPhom	controls;

	ActionButton9Listener(final GameActionControlsPhom controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(final View v) {
		controls.button9.setEnabled(false);
		controls.callback.onAction(9, 0L);
	}

}
