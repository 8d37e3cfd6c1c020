/*
 * Dialog button handler that first dismisses the dialog and then calls onReset on the activity,
 * whichever button was pressed.
 */
package com.ixnevan.games.songbai;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final BaiCaoActivity bulldog;

	ConfirmClickListener(BaiCaoActivity activity) {
		bulldog = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		bulldog.onReset();
	}
}
