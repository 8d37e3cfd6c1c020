/*
 * Clears the activity's helpDialog field when the dialog is cancelled, so the field does not keep
 * the cancelled dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class CancelClearAccountListener implements DialogInterface.OnCancelListener {
	final BaseActivityBeforeLogin activity;
	
	CancelClearAccountListener(final BaseActivityBeforeLogin activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface d) {
		this.activity.helpDialog = null;
	}
}
