package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class CallSelectListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	CallSelectListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.callButton.isRadioChecked()) {
			try {
				owner.handleRadioSelection(owner.callButton);
				owner.callback.onAction(102);
			} catch (GameException ex) {
				Logger.log(getClass().getName(), "Error@mFold:" + ex.getMessage(), ex);
			}
		}
	}

}
