/*
 * Hides the loading indicator, then shows a close dialog with the error message only while the
 * activity is not finishing and its visible flag is set.
 */
package com.ixnevan.ui;

import com.ixnevan.utils.Logger;

final class ShowDialogRunnable implements Runnable {
	final OnCompleteListener callback;
	final BaseActivity activity;
	final String message;
	
	ShowDialogRunnable(final BaseActivity ctx, final String error) {
		this.callback = null;
		this.activity = ctx;
		this.message = error;
	}
	
	@Override
	public final void run() {
		this.activity.setLoadingVisible(false);
		if (!this.activity.isFinishing() && this.activity.visible) {
			// Errors while building or showing the dialog are logged rather than thrown from run.
			try {
				BaseActivity.buildCloseDialog(this.activity, this.message, this.callback).show();
			} catch (final Exception e) {
				Logger.error("BaseActivity", e.getMessage(), e);
			}
		}
	}
}
