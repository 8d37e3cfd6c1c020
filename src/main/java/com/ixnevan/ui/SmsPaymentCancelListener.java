/*
 * Decline button of the SMS payment prompt. It only dismisses the dialog, so nothing is sent.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

/**
 * The user declines to pay by SMS.
 */
final class SmsPaymentCancelListener implements DialogInterface.OnClickListener {
	final BuyChipSelectAmountActivity activity;

	SmsPaymentCancelListener(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
