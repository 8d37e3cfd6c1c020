/*
 * Button handler that only dismisses its dialog and leaves the shop screen as it was.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

/**
 * Closes the buy dialog.
 */
final class ShopDialogCloseListener implements DialogInterface.OnClickListener {
	final ShopActivity activity;

	ShopDialogCloseListener(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
