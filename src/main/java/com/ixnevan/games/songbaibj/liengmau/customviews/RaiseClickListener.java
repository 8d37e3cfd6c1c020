/*
 * Raise button handler that works as a two-step toggle: the first click loads sliderValue and
 * sliderMax into the slider, shows it and relabels raise as submit; the next click hides the
 * slider, turns its position into a bet and sends it.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.View;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class RaiseClickListener implements View.OnClickListener {
	final GameActionControlsLiengMau owner;

	RaiseClickListener(final GameActionControlsLiengMau owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.seekBar.isShown()) {
			owner.seekBar.hide();
			long bet = owner.seekBar.cashForProgress(owner.seekBar.getProgress());
			
			// The mau label sends 107; otherwise a bet equal to sliderMax sends 103 and any other
			// bet sends 104.
			if(owner.raiseButton.getText().equals(owner.getResources().getString(R.string.gamecontrol_liengmautay_call_mau)))
			{
			    Logger.log("GameActionControlsLieng", "Type Mau");
				owner.callback.onAction(107, bet);
			}
			else
			{
			
				if (bet == owner.sliderMax) {
					owner.callback.onAction(103, bet);
				}
				else
				{	
					Logger.log("GameActionControlsLieng", "TYPE_RAISE_SUBMIT");
					owner.callback.onAction(104, bet);
				}
			
			}
			
			owner.handleRadioSelection(owner.raiseButton);				
			owner.raiseButton.setEnabled(false);
			
		} else {
			// A zero maximum leaves the slider closed.
			if (owner.sliderMax == 0) {
				Logger.log("GameActionControlsLieng", "Divide for zero");
				return;
			}
			owner.seekBar.setMinChip(owner.sliderValue);
			owner.seekBar.updateForCash(owner.sliderMax);
			owner.seekBar.show();
			
			if(owner.raiseButton.getText().equals(owner.getResources().getString(R.string.gamecontrol_liengmau_raise)))
			{
				owner.raiseButton.setText(owner.getResources().getString(R.string.gamecontrol_lieng_submit));
			}
		}
	}
}
