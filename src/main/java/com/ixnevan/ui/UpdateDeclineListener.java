package com.ixnevan.ui;

import android.content.DialogInterface;

/** No update: a forced update ends the app, otherwise the start goes on. */
final class UpdateDeclineListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;
	final boolean forceUpdate;

	UpdateDeclineListener(LoadingActivity activity, boolean forceUpdate) {
		this.activity = activity;
		this.forceUpdate = forceUpdate;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The flag decides what follows: true ends the app, and false lets the start continue.
		activity.checkForceUpdate(forceUpdate);
	}
}
