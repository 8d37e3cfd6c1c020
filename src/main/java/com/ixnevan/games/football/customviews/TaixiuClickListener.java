/*
 * Bet button handler for a taixiu row; it passes the row's info to its callback and does nothing
 * when no callback is set.
 */
package com.ixnevan.games.football.customviews;

import android.view.View;

final class TaixiuClickListener implements android.view.View.OnClickListener
{

	private final FootballBetTaixiu	taixiu;

	TaixiuClickListener(FootballBetTaixiu footballBetTaixiu)
	{

		this.taixiu = footballBetTaixiu;
	}

	public final void onClick(View v)
	{
		if (taixiu.listener != null)
		{
			taixiu.listener.placeBetTaixiu(taixiu.info);
		}
	}
}
