/*
 * Cancel handler for the request dialog: it only dismisses the dialog, so cancelling sends the
 * sender no answer.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class NotificationCancelListener implements DialogInterface.OnCancelListener {
	final BaseActivity activity;

	NotificationCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
