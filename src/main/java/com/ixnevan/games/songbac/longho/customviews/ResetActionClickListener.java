/*
 * Turns a click into action code 15 with a zero amount on the owning controls' callback, ignoring
 * the selected bet.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.View;

final class ResetActionClickListener implements View.OnClickListener {
	ResetActionClickListener(GameActionControlsLongHo actionControls) {
		this.owner = actionControls;
	}

	final GameActionControlsLongHo owner;

	@Override
	public void onClick(View v) {
		owner.callback.onAction(15, 0L);
	}
}
