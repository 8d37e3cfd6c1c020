/*
 * Dialog button handler that dismisses the dialog first and then sends the activity out through
 * exitToHome.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ExitListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	ExitListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.exitToHome();
	}
}
