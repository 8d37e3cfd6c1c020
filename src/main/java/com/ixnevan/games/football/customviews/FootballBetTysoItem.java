/*
 * A single score slot that shows a tyso bet's name and rate. Either constructor inflates the grid
 * item layout and binds its two text views. The bet constructor then fills them, while the
 * attribute constructor leaves them for a later bindBet call, as FootballBetTyso does.
 */
package com.ixnevan.games.football.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.football.models.TysoInfo;
import com.ixnevan.ui.R;

public class FootballBetTysoItem extends RelativeLayout
{
	private TextView	tysoText;
	private TextView	tyleanText;
	private TysoInfo	bet;

	public FootballBetTysoItem(Context context, TysoInfo bet)
	{
		super(context);
		inflateLayout();
		bindViews();
		this.bet = bet;
		bindBet(this.bet);

	}

	public FootballBetTysoItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout();
		bindViews();

	}

	private void inflateLayout()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.football_bet_grid_item, this);
	}

	private void bindViews()
	{
		tysoText = (TextView) findViewById(R.id.football_bet_tyso);
		tyleanText = (TextView) findViewById(R.id.football_bet_tylean);
	}

	/**
	 * Only writes the text; the stored bet field is not changed when this is called directly.
	 */
	public final void bindBet(TysoInfo bet)
	{
		tysoText.setText(bet.name);
		tyleanText.setText(bet.rate);
	}

}
