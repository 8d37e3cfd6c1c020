/*
 * Sends action 15 with amount 0 to the controls' callback; bindViews attaches it to the reset
 * button.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class ResetBetListener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	ResetBetListener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.callback.onAction(15, 0);

	}

}
