/*
 * Dialog button handler that dismisses the dialog and resets the activity's exit state to -1, the
 * same as a cancel.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

final class ResetBetClickListener
	implements DialogInterface.OnClickListener
{
	final GameActivity activity;

	ResetBetClickListener(GameActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.exitState = -1;
	}
}
