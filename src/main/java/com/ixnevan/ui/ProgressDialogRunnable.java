/*
 * Dismisses the loading dialog and shows a new non-cancellable progress dialog with the given
 * message, stored as the activity's secondaryDialog.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ProgressDialogBuilder;

final class ProgressDialogRunnable implements Runnable {
	final boolean shouldShow;
	final BaseActivityBeforeLogin activity;
	final String message;
	
	ProgressDialogRunnable(final BaseActivityBeforeLogin activity, final String message) {
		super();
		this.activity = activity;
		// Because shouldShow is true, run takes the branch that builds and shows a fresh secondary
		// dialog on each call.
		this.shouldShow = true;
		this.message = message;
	}
	
	@Override
	public final void run() {
		if (this.activity.dialog != null) {
			this.activity.dialog.dismiss();
		}
		if (this.activity.secondaryDialog != null && !this.shouldShow) {
			this.activity.secondaryDialog.dismiss();
		} else if (this.shouldShow) {
			final ProgressDialogBuilder builder = new ProgressDialogBuilder(this.activity);
			builder.setMessage(this.message).disableCancel();
			this.activity.secondaryDialog = builder.build();
			this.activity.secondaryDialog.show();
		}
	}
}
