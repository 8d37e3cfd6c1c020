/*
 * Dialog button listener that only dismisses its dialog; GameRuleClickListener uses it as the
 * close button of the rule confirmation dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener
{
	final GameRuleClickListener owner;

	CancelDialogListener2(GameRuleClickListener gameRuleClickListener)
	{
		owner = gameRuleClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
