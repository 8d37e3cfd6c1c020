package com.ixnevan.ui;

import android.content.DialogInterface;

/** Closes the loading screen's message and goes on with the start. */
final class MessageCloseListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	MessageCloseListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Goes on to the update check with false, whichever button was pressed.
		activity.checkForceUpdate(false);
	}
}
