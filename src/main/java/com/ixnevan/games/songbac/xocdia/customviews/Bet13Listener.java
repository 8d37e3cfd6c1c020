/*
 * Sends action 11 with the controls' selected bet to their callback; bindViews attaches it to the
 * 1-3 slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class Bet13Listener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	Bet13Listener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(11, controls.selectedBet);

	}

}
