/*
 * Turns a click into action code 100 on the owning controls' callback, passing the bet selected at
 * the moment of the click.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	ActionClickListener(GameActionControlsLongHo actionControls) {
		this.owner = actionControls;
	}

	final GameActionControlsLongHo owner;

	@Override
	public void onClick(View v) {
		owner.callback.onAction(100, owner.selectedBet);
	}
}
