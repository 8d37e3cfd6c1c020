/*
 * Posted to the UI thread to show a long toast, built from the application context, with the
 * string saying the SMS composer could not be opened.
 */
package com.ixnevan.ui;

import android.widget.Toast;

/**
 * No SMS app could be opened.
 */
final class SmsComposerErrorRunnable implements Runnable {
	final BuyChipSelectAmountActivity activity;

	SmsComposerErrorRunnable(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.buychip_sms_composer_error), Toast.LENGTH_LONG).show();
	}
}
