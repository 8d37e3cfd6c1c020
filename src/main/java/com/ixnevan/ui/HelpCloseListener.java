/*
 * Dialog button handler that dismisses the help dialog and clears the activity's helpDialog
 * reference, so the activity no longer holds the closed dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class HelpCloseListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	HelpCloseListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.helpDialog = null;
	}
}
