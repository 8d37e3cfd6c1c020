/*
 * Handles the call button's checkbox: only a click that leaves the box checked selects that button
 * and passes 102 to onActionSelected, while unchecking sends nothing.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

final class CallSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	CallSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.callButton.isChecked()) {
			owner.handleRadioSelection(owner.callButton);
			owner.callback.onActionSelected(102);
		}
	}

}
