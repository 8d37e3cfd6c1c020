/*
 * Sends action 6 with the controls' selected bet to their callback; bindViews attaches it to the
 * even slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class EvenBetListener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	EvenBetListener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(6, controls.selectedBet);

	}

}
