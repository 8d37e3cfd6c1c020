/*
 * Disables the cancel-even, cancel-odd and accept-all buttons so no further tap gets through, then
 * sends action 12 with amount 0 to the controls' callback.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.view.View;

final class CancelEvenListener implements View.OnClickListener
{

	final GameActionControlsXocDia controls;

	CancelEvenListener(GameActionControlsXocDia controls)
	{
		this.controls = controls;
	}

	@Override
	public void onClick(View v)
	{
		controls.cancelEvenButton.setEnabled(false);
		controls.cancelOddButton.setEnabled(false);
		controls.acceptAllButton.setEnabled(false);
		
		controls.callback.onAction(12, 0);

	}

}
