/*
 * Accept button of the SMS payment prompt. It dismisses the dialog first, then hands the chosen
 * product to BuyChipSelectAmountActivity.sendSms.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.object.IapProduct;

/**
 * The user accepts to pay by SMS: open the SMS composer.
 */
final class SmsPaymentAcceptListener implements DialogInterface.OnClickListener {
	final BuyChipSelectAmountActivity activity;
	final IapProduct product;

	SmsPaymentAcceptListener(BuyChipSelectAmountActivity activity, IapProduct product) {
		this.activity = activity;
		this.product = product;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BuyChipSelectAmountActivity.sendSms(activity, product);
	}
}
