/*
 * Dismisses the dialog whose button was pressed; it changes no activity state, unlike the listener
 * that also clears helpDialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final BaseActivityBeforeLogin activity;
	
	DismissDialogListener(final BaseActivityBeforeLogin activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final DialogInterface d, final int v) {
		d.dismiss();
	}
}
