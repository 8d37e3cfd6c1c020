/*
 * Retry button after a lost connection: closes the dialog, shows the reconnecting dialog, then
 * asks ServerConnection to reopen the connection, passing true.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.net.ServerConnection;

final class RetryListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	RetryListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showReconnecting(activity.getString(R.string.connection_reconnecting));
		ServerConnection.getInstance().openConnection2(true);
	}
}
