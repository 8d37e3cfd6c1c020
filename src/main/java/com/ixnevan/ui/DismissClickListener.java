/*
 * Dialog button handler that dismisses the clicked dialog, then removes the activity's managed
 * dialog with id -1.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.removeDialog(-1);
	}
}
