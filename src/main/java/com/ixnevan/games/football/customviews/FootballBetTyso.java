/*
 * Shows up to three tyso bets in fixed item slots from the layout, and each filled slot passes its
 * bet to the callback when tapped. The data constructor copies the list, inflates, finds the three
 * items, binds each slot and wires the clicks, in that order, because each step uses what the
 * previous one produced. The attribute constructor only inflates, so items stays null.
 */
package com.ixnevan.games.football.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixnevan.games.football.callbacks.BetCallback;
import com.ixnevan.games.football.models.TysoInfo;
import com.ixnevan.ui.R;

import java.util.ArrayList;

public class FootballBetTyso extends RelativeLayout
{
	private FootballBetTysoItem	items[];
	/**
	 * The bets info
	 */
	private ArrayList<TysoInfo>	bets	= new ArrayList<TysoInfo>();
	int							itemIds[] =
			{
				R.id.football_bet_tyso_item_0, R.id.football_bet_tyso_item_1, R.id.football_bet_tyso_item_2
			};
	BetCallback					listener;

	public FootballBetTyso(Context context, ArrayList<TysoInfo> bets, BetCallback listener)
	{
		super(context);

		// Copies the caller's list so later changes to it do not alter which bet each click
		// listener holds.
		for (int i = 0; i < bets.size(); i++)
		{
			this.bets.add(bets.get(i));
		}
		this.listener = listener;
		inflateLayout();
		findItems();
		bindBets(bets);
		setItemClicks();
	}

	public FootballBetTyso(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout();
	}

	private void inflateLayout()
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.football_bet_tyso, this);
	}

	private void bindBets(ArrayList<TysoInfo> bets)
	{
		for (int i = 0; i < items.length; i++)
		{
			try
			{
				items[i].bindBet(bets.get(i));
			} catch (IndexOutOfBoundsException e)
			{
				items[i].setVisibility(GONE);
			}

		}
	}

	private void findItems()
	{
		items = new FootballBetTysoItem[itemIds.length];
		for (int i = 0; i < items.length; i++)
		{
			items[i] = (FootballBetTysoItem) findViewById(itemIds[i]);
		}
	}

	private void setItemClicks()
	{
		// Click listeners are attached per bet, so hidden slots get none.
		for (int i = 0; i < bets.size(); i++)
		{
			TysoInfo bet = bets.get(i);
			items[i].setOnClickListener(new TysoClickListener(this, bet));

		}
	}

}
