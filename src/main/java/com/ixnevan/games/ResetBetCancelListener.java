/*
 * On dialog cancel, resets the activity's exit state to -1, the same value ResetBetClickListener
 * sets on click.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

final class ResetBetCancelListener
	implements DialogInterface.OnCancelListener
{
	final GameActivity activity;

	ResetBetCancelListener(GameActivity activity)
	{
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialog)
	{
		activity.exitState = -1;
	}
}
