/*
 * Cancel button handler: it notifies the builder's optional click listener with -3, then dismisses
 * the dialog.
 */
package com.ixnevan.games.football.customviews;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener
{
	final BetDialogBuilder	builder;
	final TransparentDialog	dialog;

	CancelClickListener(BetDialogBuilder b1, TransparentDialog a1)
	{
		builder = b1;
		dialog = a1;
	}

	public final void onClick(View v)
	{
		if (builder.clickListener != null)
			builder.clickListener.onClick(dialog, -3);
		dialog.dismiss();
	}
}
