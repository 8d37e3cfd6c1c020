/*
 * Sends action 9 with the controls' selected bet to their callback; bindViews attaches it to the
 * 0-4 slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class Bet04Listener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	Bet04Listener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(9, controls.selectedBet);

	}

}
