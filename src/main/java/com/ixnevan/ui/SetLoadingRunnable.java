/*
 * Shows or hides the activity's loading dialog, kept in alertDialog, which is built once with
 * cancel disabled and then reused.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.ProgressDialogBuilder;

final class SetLoadingRunnable implements Runnable {
	final BaseActivity activity;
	final boolean visible;

	SetLoadingRunnable(BaseActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (this.visible) {
			if (this.activity.alertDialog == null) {
				ProgressDialogBuilder builder = new ProgressDialogBuilder(this.activity);
				builder.setMessage(this.activity.getString(R.string.general_loading)).disableCancel();
				this.activity.alertDialog = builder.build();
			}
			// While the activity is finishing, show is skipped but the built dialog is kept.
			if (!this.activity.isFinishing()) {
				this.activity.alertDialog.show();
			}
		} else if (this.activity.alertDialog != null) {
			// Hiding when no dialog was ever built does nothing.
			this.activity.alertDialog.dismiss();
		}
	}
}
