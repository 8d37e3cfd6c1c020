/*
 * Shows a reconnect dialog with the given message, first dismissing any existing connectingDialog
 * so only the newest one stays on screen.
 */
package com.ixnevan.ui;

final class ReplaceDialogRunnable implements Runnable {
	final BaseActivity activity;
	final String message;
	
	ReplaceDialogRunnable(final BaseActivity activity, final String message) {
		super();
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run() {
		if (this.activity.connectingDialog != null) {
			this.activity.connectingDialog.dismiss();
		}
		this.activity.connectingDialog = BaseActivity.buildReconnectDialog(this.activity, this.message);
		this.activity.connectingDialog.show();
	}
}
