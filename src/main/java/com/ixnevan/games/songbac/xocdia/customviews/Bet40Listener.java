/*
 * Sends action 8 with the controls' selected bet to their callback; bindViews attaches it to the
 * 4-0 slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class Bet40Listener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	Bet40Listener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(8, controls.selectedBet);

	}

}
