/*
 * Sends action 10 with the controls' selected bet to their callback; bindViews attaches it to the
 * 3-1 slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class Bet31Listener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	Bet31Listener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(10, controls.selectedBet);

	}

}
