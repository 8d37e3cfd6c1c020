/*
 * Handles the fold button's checkbox: a click that leaves it checked selects the fold button and
 * passes 101 to onActionSelected.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

final class FoldSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	FoldSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.foldButton.isChecked()) {
			owner.handleRadioSelection(owner.foldButton);
			owner.callback.onActionSelected(101);
		}
	}

}
