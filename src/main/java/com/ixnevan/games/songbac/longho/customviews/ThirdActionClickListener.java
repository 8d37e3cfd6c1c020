/*
 * Turns a click into action code 101 on the owning controls' callback, passing the bet selected at
 * the moment of the click.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.view.View;

final class ThirdActionClickListener implements View.OnClickListener {
	ThirdActionClickListener(GameActionControlsLongHo actionControls) {
		this.owner = actionControls;
	}

	final GameActionControlsLongHo owner;

	@Override
	public void onClick(View v) {
		owner.callback.onAction(101, owner.selectedBet);
	}
}
