/*
 * The activation dialog's retry button: it dismisses the dialog, then retry opens the loading
 * screen once activated or shows the dialog again.
 */
package com.ixnevan.activation;

import android.content.DialogInterface;

final class ActivationRetryListener implements DialogInterface.OnClickListener {
	final ActivationActivity activity;

	ActivationRetryListener(ActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.retry();
	}
}
