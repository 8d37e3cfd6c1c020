/*
 * Handles a click on the fold button and picks the action code from the button's label: the
 * fold_mau text, which state 106 sets, sends 106, and any other text sends 101.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

import com.ixnevan.ui.R;

final class FoldClickListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;
	
	FoldClickListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.handleRadioSelection(owner.foldButton);
		if(owner.foldButton.getText().equals(owner.getResources().getString(R.string.gamecontrol_liengmautay_fold_mau)))
		{
			owner.callback.onAction(106, 0L);
		}
		else
		{
			owner.callback.onAction(101, 0L);
		}				
	}
}
