/*
 * Close-button handler for the login error dialog: dismisses it, then opens the login screen
 * through the activity held by the originating login callback.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
	final ErrorDialogRunnable parent;
	
	ErrorDialogCloseListener(final ErrorDialogRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(final DialogInterface d, final int v) {
		d.dismiss();
		BaseActivity.openLogin(this.parent.parent.activity);
	}
}
