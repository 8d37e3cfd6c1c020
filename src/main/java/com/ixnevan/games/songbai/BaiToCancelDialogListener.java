/*
 * Dialog button handler that asks the activity to leave the room and then dismisses the dialog.
 * BaiToDismissDialogListener does the same two steps in the opposite order.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class BaiToCancelDialogListener implements DialogInterface.OnClickListener
{
	final BaiToActivity activity;

	BaiToCancelDialogListener(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		activity.sendLeaveRoom();
		dialog.dismiss();
	}
}
