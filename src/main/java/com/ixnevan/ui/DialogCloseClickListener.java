/*
 * Dialog button handler: dismisses the dialog first, then calls the optional completion listener,
 * so the listener runs only after the dialog is gone.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class DialogCloseClickListener implements DialogInterface.OnClickListener {
	final LocationDenyActivity activity;
	final OnCompleteListener listener;

	DialogCloseClickListener(LocationDenyActivity activity, OnCompleteListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null listener is allowed and means nothing follows the dismissal.
		if (listener != null) {
			listener.onComplete();
		}
	}
}
