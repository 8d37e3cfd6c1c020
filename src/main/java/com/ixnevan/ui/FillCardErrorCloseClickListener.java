/*
 * Dialog button handler that only dismisses the error dialog; the form and the text already
 * entered stay unchanged.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

/**
 * Closes the list of form errors.
 */
final class FillCardErrorCloseClickListener implements DialogInterface.OnClickListener {
	final BuyChipFillCardData activity;

	FillCardErrorCloseClickListener(BuyChipFillCardData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
