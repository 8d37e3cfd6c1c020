/*
 * Shows or hides the activity's shared loading dialog, creating it lazily on first use and first
 * closing any secondary progress dialog so both are not left up together by this call.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ProgressDialogBuilder;

final class LoadingDialogRunnable implements Runnable {
	final BaseActivityBeforeLogin activity;
	final boolean visible;
	
	LoadingDialogRunnable(final BaseActivityBeforeLogin activity, final boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}
	
	@Override
	public final void run() {
		if (this.activity.secondaryDialog != null) {
			this.activity.secondaryDialog.dismiss();
		}
		// The dialog is built once, non-cancellable, and reused; a hide request with no dialog yet
		// still builds one before dismissing it.
		if (this.activity.dialog == null) {
			final ProgressDialogBuilder builder = new ProgressDialogBuilder(this.activity);
			builder.setMessage(this.activity.getString(R.string.general_loading)).disableCancel();
			this.activity.dialog = builder.build();
		}
		if (this.visible) {
			this.activity.dialog.show();
		} else {
			this.activity.dialog.dismiss();
		}
	}
}
