/*
 * Shows the provider screen's reconnect dialog with the given message, but only while the activity
 * is not finishing. Showing a dialog on a closing activity can fail with a window error.
 */
package com.ixnevan.ui;

final class  ShowDialogRunnable2 implements Runnable {
	final BuyChipSelectCardProviderActivity activity;
	ShowDialogRunnable2(BuyChipSelectCardProviderActivity activity, String e) {
		// Assign arguments to fields.
		this.activity = activity;
		this.message = e;
	}
	final String message;

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void run() {
		if (! activity.isFinishing()) {
			activity.createReconnectDialog(message).show();
		}
	}
}
