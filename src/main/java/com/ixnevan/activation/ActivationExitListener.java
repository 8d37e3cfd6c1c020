/*
 * The activation dialog's exit button: it dismisses the dialog, then finishes ActivationActivity
 * so the user leaves the screen.
 */
package com.ixnevan.activation;

import android.content.DialogInterface;

final class ActivationExitListener implements DialogInterface.OnClickListener {
	final ActivationActivity activity;

	ActivationExitListener(ActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
