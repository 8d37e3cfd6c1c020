/*
 * Click handler for one tyso slot; it holds the bet it was created for and passes it to the parent
 * view's callback when one is set.
 */
package com.ixnevan.games.football.customviews;

import android.view.View;

import com.ixnevan.games.football.models.TysoInfo;

final class TysoClickListener implements android.view.View.OnClickListener
{
	private final FootballBetTyso	tyso;
	private final TysoInfo			bet;

	TysoClickListener(FootballBetTyso footballBetTyso, TysoInfo bet)
	{
		tyso = footballBetTyso;
		this.bet = bet;
	}

	public final void onClick(View v)
	{
		if (tyso.listener != null)
		{
			tyso.listener.placeBetTyso(bet);
		}
	}
}
