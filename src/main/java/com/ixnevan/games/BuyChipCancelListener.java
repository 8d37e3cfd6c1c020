/*
 * Negative-button handler for the buy-chip prompt dialog. It only dismisses the dialog, so nothing
 * is bought.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

final class BuyChipCancelListener
	implements DialogInterface.OnClickListener
{
	final BuyChipPromptRunnable parent;

	BuyChipCancelListener(BuyChipPromptRunnable parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
