/*
 * Dismisses the dialog whose button was pressed and does nothing else, whichever button it was.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	CloseClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
