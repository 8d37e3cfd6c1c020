package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class FoldSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	FoldSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.foldButton.isRadioChecked()) {
			try {
				owner.handleRadioSelection(owner.foldButton);
				owner.callback.onAction(101);
			} catch (GameException ex) {
				Logger.log(getClass().getName(), "Error@mFold:" + ex.getMessage(), ex);
			}
		}
	}

}
