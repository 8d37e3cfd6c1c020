/*
 * Dismisses the dialog first and then asks the activity to leave the room;
 * BaiToCancelDialogListener does the same two steps in the opposite order.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class BaiToDismissDialogListener implements DialogInterface.OnClickListener
{
	final BaiToActivity activity;

	BaiToDismissDialogListener(final BaiToActivity baiToActivity)
	{
		activity = baiToActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		activity.sendLeaveRoom();
	}
}
