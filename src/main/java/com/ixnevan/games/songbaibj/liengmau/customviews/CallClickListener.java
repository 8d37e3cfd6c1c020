/*
 * Handles a click on the call button: marks it as the selected option, then sends action 102 with
 * amount zero to the owner's callback.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

final class CallClickListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;
	
	CallClickListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.handleRadioSelection(owner.callButton);
		owner.callback.onAction(102, 0L);				
	}
}
