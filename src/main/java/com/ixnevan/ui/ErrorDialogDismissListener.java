/*
 * Neutral-button listener for the error dialog that ShowErrorDialogRunnable builds; clicking it
 * only dismisses that dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ErrorDialogDismissListener implements DialogInterface.OnClickListener
{
	final ShowErrorDialogRunnable owner;

	ErrorDialogDismissListener(ShowErrorDialogRunnable showErrorDialogRunnable)
	{
		owner = showErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
