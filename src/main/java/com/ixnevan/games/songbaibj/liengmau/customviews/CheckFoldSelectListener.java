package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class CheckFoldSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	CheckFoldSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.callFoldButton.isRadioChecked()) {
			try {
				owner.handleRadioSelection(owner.callFoldButton);
				owner.callback.onAction(100);
			} catch (GameException ex) {
				Logger.log(getClass().getName(), "Error@mFold:" + ex.getMessage(), ex);
			}
		}
	}
	
}
