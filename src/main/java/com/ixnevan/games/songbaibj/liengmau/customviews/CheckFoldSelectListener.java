/*
 * Handles the check-fold button's checkbox: a click that leaves it checked selects that button and
 * passes 100 to onActionSelected, while unchecking sends nothing.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

final class CheckFoldSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	CheckFoldSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.callFoldButton.isChecked()) {
			owner.handleRadioSelection(owner.callFoldButton);
			owner.callback.onActionSelected(100);
		}
	}
	
}
