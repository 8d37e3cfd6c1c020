package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.ui.R;

public class GameActionControlsMauBinh extends GameActionControls
{
	protected ButtonProgress readyButton;
	protected ButtonProgress notReadyButton;
	protected ButtonProgress startButton;
	protected ButtonProgress autoArrangeButton;
	protected ButtonProgress doneArrangeButton;
	protected ButtonProgress resortButton;

	protected GameActionControlsMauBinh(int layoutResource, Context context, AttributeSet attrs)
	{
		super(layoutResource, context, attrs);
	}

	protected GameActionControlsMauBinh(int layoutResource, Context context, AttributeSet attrs, int defStyle)
	{
		super(layoutResource, context, attrs, defStyle);
	}

	public GameActionControlsMauBinh(Context context, AttributeSet attrs)
	{
		super(R.layout.game_controls_maubinh, context, attrs);
	}

	public GameActionControlsMauBinh(Context context, AttributeSet attrs, int defStyle)
	{
		super(R.layout.game_controls_maubinh, context, attrs, defStyle);
	}

	@Override
	protected final void initViews()
	{
		readyButton = (ButtonProgress) findViewById(R.id.sansang);
		notReadyButton = (ButtonProgress) findViewById(R.id.bosansang);
		startButton = (ButtonProgress) findViewById(R.id.batdau);
		autoArrangeButton = (ButtonProgress) findViewById(R.id.auto_binh);
		doneArrangeButton = (ButtonProgress) findViewById(R.id.done_binh);
		resortButton = (ButtonProgress) findViewById(R.id.resort);
		readyButton.setText(getContext().getString(R.string.gamecontrol_tienlen_sansang));
		notReadyButton.setText(getContext().getString(R.string.gamecontrol_phom_bosansang));
		startButton.setText(getContext().getString(R.string.gamecontrol_phom_batdau));
		autoArrangeButton.setText(getContext().getString(R.string.gamecontrol_maubinh_auto));
		doneArrangeButton.setText(getContext().getString(R.string.maubinh_alert_done_binh));
		resortButton.setText(getContext().getString(R.string.gamecontrol_maubinh_resort));
	}

	@Override
	public final void setState(int state)
	{
		readyButton.setVisibility(View.GONE);
		notReadyButton.setVisibility(View.GONE);
		startButton.setVisibility(View.GONE);
		autoArrangeButton.setVisibility(View.GONE);
		doneArrangeButton.setVisibility(View.GONE);
		resortButton.setVisibility(View.GONE);
		
		readyButton.setEnabled(true);
		notReadyButton.setEnabled(true);
		startButton.setEnabled(true);
		autoArrangeButton.setEnabled(true);
		doneArrangeButton.setEnabled(true);
		resortButton.setEnabled(true);
		
		switch (state)
		{
		case 0:
			notReadyButton.setVisibility(View.VISIBLE);
			break;

		case 1:
			readyButton.setVisibility(View.VISIBLE);
			break;

		case 2:
			startButton.setVisibility(View.VISIBLE);
			break;

		case 3:
			autoArrangeButton.setVisibility(View.VISIBLE);
			doneArrangeButton.setVisibility(View.VISIBLE);

			autoArrangeButton.setEnabledState(false, false);
			doneArrangeButton.setEnabledState(false, false);
			break;

		case 4:
			autoArrangeButton.setVisibility(View.VISIBLE);
			doneArrangeButton.setVisibility(View.VISIBLE);

			doneArrangeButton.setEnabledState(false, false);
			break;
		case 7:
			autoArrangeButton.setVisibility(View.VISIBLE);
			doneArrangeButton.setVisibility(View.VISIBLE);

			doneArrangeButton.setEnabled(true);
			break;
			
		case 6:
			readyButton.setVisibility(View.VISIBLE);
			break;
			
		case 8:
			resortButton.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	@Override
	protected final void bindViews()
	{
		readyButton.setOnClickListener(new ActionZeroClickListener(this));
		notReadyButton.setOnClickListener(new ActionOneClickListener(this));
		startButton.setOnClickListener(new ActionTwoClickListener(this));
		autoArrangeButton.setOnClickListener(new ActionThreeClickListener(this));
		doneArrangeButton.setOnClickListener(new ActionFourClickListener(this));
		resortButton.setOnClickListener(new ActionFiveClickListener(this));
	}
}
