/*
 * Waits for network notifications while the reconnecting dialog is up. On events 0, 2, 3 or 4 it
 * unregisters and dismisses the dialog; event 1 and other names keep it waiting.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;

/** Closes the reconnecting dialog once the connection is back or has failed. */
final class ReconnectDialogListener implements NotificationListener {
	final BaseActivity activity;
	final ProgressDialog dialog;

	ReconnectDialogListener(BaseActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onNotification(String name, int event, String data) {
		if (name.equals("NETWORK_NOTIFICATION") && (event == 0 || event == 2 || event == 3 || event == 4)) {
			// Unregistering first stops later events from dismissing the dialog again.
			NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
			dialog.dismiss();
		}
	}
}
