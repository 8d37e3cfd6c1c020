/*
 * Dialog button handler that dismisses the confirm dialog and then asks the game activity to exit.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

final class ConfirmExitClickListener implements DialogInterface.OnClickListener
{
	final GameActivity activity;
	
	ConfirmExitClickListener(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
    {
		dialog.dismiss();
    	activity.onExitRequested();
    }
}
