/*
 * Dialog button listener for LoadingActivity whose only action is to dismiss the dialog whose
 * button was pressed; it never reads the held activity.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener
{
	final LoadingActivity activity;

	DismissDialogListener2(LoadingActivity loadingActivity)
	{
		activity = loadingActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
