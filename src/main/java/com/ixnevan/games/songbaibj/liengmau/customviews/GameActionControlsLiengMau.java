/*
 * Action bar for placing bets: setState relabels and enables the call, fold, check-fold and raise
 * buttons per state code, and setBetRange feeds the raise slider. bindViews gives each button a
 * listener that holds this panel and reads its buttons, slider fields and callback directly, so
 * what a click sends depends on the latest setState and setBetRange calls.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.LiengMauVerticalSeekBarWithTips;
import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.R;

public class GameActionControlsLiengMau extends GameActionControlsLieng{
	public GameActionControlsLiengMau(int layoutResId, Context context,
			AttributeSet attrs) {
		super(layoutResId, context, attrs);
	}

	public GameActionControlsLiengMau(Context context,
			AttributeSet attrs) {
		super(R.layout.game_controls_liengmau, context, attrs);
	}
	
	@Override
	public final void setState(final int nState){
		// Every call first hides the slider and restores the default labels and visibility, so
		// each case only changes what differs; without this, state 106's labels and hidden buttons
		// would carry into later states.
		seekBar.hide();
		callButton.setText(getResources().getString(R.string.gamecontrol_lieng_call));
		foldButton.setText(getResources().getString(R.string.gamecontrol_lieng_fold));
		raiseButton.setText(getResources().getString(R.string.gamecontrol_liengmau_raise));
		callFoldButton.setText(getResources().getString(R.string.gamecontrol_lieng_checkfold));
		callFoldButton.setVisibility(View.VISIBLE);
		callButton.setVisibility(View.VISIBLE);
		
		switch (nState){
			case 100:
				foldButton.setMode(1);
				callFoldButton.setMode(1);
				callButton.setMode(1);
				raiseButton.setEnabled(false);
				raiseButton.hideProgress();
				break;
				
			case 101:
			case 102:
			case 103:
				foldButton.setMode(0);
				callFoldButton.setMode(2);
				callButton.setMode(0);
				raiseButton.setEnabled(true);
				raiseButton.setVisibility(View.VISIBLE);
				break;
			case 104:
				foldButton.setMode(2);
				callFoldButton.setMode(2);
				callButton.setMode(2);
				raiseButton.setEnabled(false);
				raiseButton.hideProgress();
				break;
			case 105:
				foldButton.setMode(0);
				callFoldButton.setMode(2);
				callButton.setMode(0);
				callButton.setText(getResources().getString(R.string.gamecontrol_lieng_allin));
				raiseButton.setEnabled(false);
				raiseButton.hideProgress();
			break;
			
			// State 106 relabels fold and raise with the mau strings; FoldClickListener and
			// RaiseClickListener compare against exactly these texts to send 106 and 107, so the
			// labels act as the mode flag.
			case 106:
				foldButton.setText(getResources().getString(R.string.gamecontrol_liengmautay_fold_mau));
				raiseButton.setText(getResources().getString(R.string.gamecontrol_liengmautay_call_mau));
				callFoldButton.setEnabled(false);
				callFoldButton.setVisibility(View.GONE);
				callButton.setEnabled(false);
				callButton.setVisibility(View.INVISIBLE);
				raiseButton.hideProgress();
			break;
			
			default:
				break;
		}
	}
	
	/**
	 * Stores the slider's minimum and maximum bet and pushes them into the seek bar, cast to the
	 * LiengMau subtype; when seekBar is null nothing is stored, and RaiseClickListener keeps
	 * refusing to open the slider while sliderMax stays zero.
	 */
	public final void setBetRange(long sliderValue,long sliderMax)
	{
		if (this.seekBar!=null)
		{
			this.sliderValue = sliderValue;
			this.sliderMax = sliderMax;
			((LiengMauVerticalSeekBarWithTips)this.seekBar).setMinChip(this.sliderValue);
			((LiengMauVerticalSeekBarWithTips)this.seekBar).updateForCash(this.sliderMax);
		}
	}
	
	/**
	 * Builds the label as the balance or call string, a space, then the bet text, so bet "500"
	 * gives the chosen string followed by " 500".
	 */
	public final void setCallLabel(String bet,boolean bBalance)
	{
		if (bBalance)
		{
			callButton.setText(getResources().getString(R.string.gamecontrol_liengmautay_balance) + " " + bet + "");
		}
		else
		{
			callButton.setText(getResources().getString(R.string.gamecontrol_lieng_call) + " " + bet + "");
		}
	}
	
	@Override
	public final boolean handleRadioSelection(View view) {
		return super.handleRadioSelection(view);
	}
	
	@Override
	protected final void bindViews() {
		callButton.setButtonClickListener(new CallClickListener(this));
		foldButton.setButtonClickListener(new FoldClickListener(this));
		raiseButton.setOnClickListener(new RaiseClickListener(this));
			
		callButton.setCheckBoxClickListener(new CallSelectListener(this));
		callFoldButton.setCheckBoxClickListener(new CheckFoldSelectListener(this));
		foldButton.setCheckBoxClickListener(new FoldSelectListener(this));
		
	}
}
