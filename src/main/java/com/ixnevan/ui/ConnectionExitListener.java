/*
 * Dismisses the dialog first, then sends the loading screen to goHome.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ConnectionExitListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	ConnectionExitListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.goHome();
	}
}
