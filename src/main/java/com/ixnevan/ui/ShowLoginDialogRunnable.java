/*
 * Shows a message dialog on the before-login activity, skipping it once the activity is finishing
 * so no dialog opens on a closing window.
 */
package com.ixnevan.ui;

final class ShowLoginDialogRunnable implements Runnable {
	final BaseActivityBeforeLogin activity;
	final String message;
	
	ShowLoginDialogRunnable(final BaseActivityBeforeLogin activity, final String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run() {
		if (!this.activity.isFinishing()) {
			BaseActivityBeforeLogin.createMessageDialog(this.activity, this.message).show();
		}
	}
}
