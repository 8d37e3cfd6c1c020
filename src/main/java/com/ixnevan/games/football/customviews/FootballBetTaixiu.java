/*
 * A row view that shows a taixiu bet's name and three rates, with a bet button that passes the
 * bet's info to the callback. The data constructor inflates the layout, looks up the views, fills
 * them and wires the button, in that order, since each step needs the views from the one before.
 * The attribute constructor only inflates and binds, so info and listener stay null.
 */
package com.ixnevan.games.football.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.football.callbacks.BetCallback;
import com.ixnevan.games.football.models.TaixiuInfo;
import com.ixnevan.ui.R;

public class FootballBetTaixiu extends RelativeLayout
{
	private TextView		nameText;
	private TextView		rate0Text;
	private TextView		rate1Text;
	private TextView		rate2Text;
	private Button			betButton;
	TaixiuInfo				info;
	BetCallback				listener;

	public FootballBetTaixiu(Context context, TaixiuInfo info, BetCallback listener)
	{
		super(context);
		this.info = info;
		this.listener = listener;
		inflateLayout();
		bindViews();

		// BIND DATA
		nameText.setText(info.name);
		// With fewer than three rates, filling stops at the first missing one; the earlier rates
		// stay set and the error is only printed.
		try
		{
			rate0Text.setText(this.info.rates[0]);
			rate1Text.setText(this.info.rates[1]);
			rate2Text.setText(this.info.rates[2]);
		} catch (ArrayIndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}

		betButton.setOnClickListener(new TaixiuClickListener(this));

	}

	public FootballBetTaixiu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout();
		bindViews();

	}

	private void inflateLayout()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.footballbetitem, this);
	}

	private void bindViews()
	{
		nameText = (TextView) findViewById(R.id.football_bet_item_name);
		rate0Text = (TextView) findViewById(R.id.football_bet_item_rate_0);
		rate1Text = (TextView) findViewById(R.id.football_bet_item_rate_1);
		rate2Text = (TextView) findViewById(R.id.football_bet_item_rate_2);
		betButton = (Button) findViewById(R.id.football_bet_btn);
	}

	/**
	 * Overridden to do nothing, so outside click listeners are never attached to the row; only the
	 * bet button reacts.
	 */
	@Override
	public void setOnClickListener(OnClickListener l)
	{
	};

}
