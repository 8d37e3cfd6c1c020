/*
 * Shared dialog listener that dismisses the dialog both when any dialog button is pressed and when
 * the dialog is cancelled.
 */
package com.ixnevan.games;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	final GameActivity activity;
	DismissDialogListener (GameActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick (DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	@Override
	public final void onCancel (DialogInterface dialog) {
		dialog.dismiss();
	}
}
