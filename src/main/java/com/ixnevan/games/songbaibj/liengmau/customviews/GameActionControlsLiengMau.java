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
		seekBar.hide();
		callButton.setLabel(getResources().getString(R.string.gamecontrol_lieng_call));
		foldButton.setLabel(getResources().getString(R.string.gamecontrol_lieng_fold));
		raiseButton.setLabel(getResources().getString(R.string.gamecontrol_liengmau_raise));
		callFoldButton.setLabel(getResources().getString(R.string.gamecontrol_lieng_checkfold));
		callFoldButton.setVisibility(View.VISIBLE);
		callButton.setVisibility(View.VISIBLE);
		
		switch (nState){
			case 100:
				foldButton.setSelectionState(1);
				callFoldButton.setSelectionState(1);
				callButton.setSelectionState(1);
				raiseButton.setEnabled(false);
				raiseButton.hide();
				break;
				
			case 101:
			case 102:
			case 103:
				foldButton.setSelectionState(0);
				callFoldButton.setSelectionState(2);
				callButton.setSelectionState(0);
				raiseButton.setEnabled(true);
				raiseButton.setVisibility(View.VISIBLE);
				break;
			case 104:
				foldButton.setSelectionState(2);
				callFoldButton.setSelectionState(2);
				callButton.setSelectionState(2);
				raiseButton.setEnabled(false);
				raiseButton.hide();
				break;
			case 105:
				foldButton.setSelectionState(0);
				callFoldButton.setSelectionState(2);
				callButton.setSelectionState(0);
				callButton.setLabel(getResources().getString(R.string.gamecontrol_lieng_allin));
				raiseButton.setEnabled(false);
				raiseButton.hide();
			break;
			
			case 106:
				foldButton.setLabel(getResources().getString(R.string.gamecontrol_liengmautay_fold_mau));
				raiseButton.setLabel(getResources().getString(R.string.gamecontrol_liengmautay_call_mau));
				callFoldButton.setEnabled(false);
				callFoldButton.setVisibility(View.GONE);
				callButton.setEnabled(false);
				callButton.setVisibility(View.INVISIBLE);
				raiseButton.hide();
			break;
			
			default:
				break;
		}
	}
	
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
	
	public final void setCallLabel(String bet,boolean bBalance)
	{
		if (bBalance)
		{
			callButton.setLabel(getResources().getString(R.string.gamecontrol_liengmautay_balance) + " " + bet + "");
		}
		else
		{
			callButton.setLabel(getResources().getString(R.string.gamecontrol_lieng_call) + " " + bet + "");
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
			
		callButton.setSelectListener(new CallSelectListener(this));
		callFoldButton.setSelectListener(new CheckFoldSelectListener(this));
		foldButton.setSelectListener(new FoldSelectListener(this));
		
	}
}
