/*
 * Dismisses the dialog, shows the spinner again and reopens the shared server connection, passing
 * whether the loading screen has a session.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.view.View;

import com.ixnevan.net.ServerConnection;

final class ConnectionRetryListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	ConnectionRetryListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.loadingRoll.setVisibility(View.VISIBLE);
		ServerConnection.getInstance().openConnection2(activity.hasSession);
	}
}
